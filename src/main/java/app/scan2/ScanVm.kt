package app.scan2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.view.PreviewView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiHolder
import app.base.BaseViewModel
import app.bridge.AliUploadManager
import app.databinding.ScanCameraBinding
import app.scan.ScanRepository
import app.scan.ScanSettingEntity
import app.storage.StoragePaths
import app.util.showToastRes
import app.util.showToastText
import app.viewmodel.CommentData
import com.obvario.mrzy.AppClient
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.homo.entity.ScanCardEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * View model of ScanCameraActivity: scans answer cards of one template with the phone's camera.
 * A taken picture is uploaded to OSS and handed to the marking server (template cards through
 * postAnalysisImage, exam papers through postAnalysis); the marked results of the template are
 * polled and shown in the list under the preview.
 */
class ScanVm : BaseViewModel() {

    /* ------------------------ 模板 ------------------------ */
    var templateId: String = ""

    /** The card type from the web page: "CARD" for template cards, anything else for exam papers. */
    var mode: String = ""

    /** The stored shake / sound / manual / automatic choices; the settings dialog replaces it. */
    var scanSettings = ScanSettingEntity()

    /** The loaded template (CardInfoEntity for cards, ExamTemplate for exams), null until loaded. */
    private var templateInfo: Any? = null

    private val repository = ScanRepository()

    /* ------------------------ 相机 ------------------------ */
    /** The display the preview is shown on; the activity follows its rotation. */
    var displayId2: Int = -1
    var imageCapture: ImageCapture? = null
    var imageAnalysis: ImageAnalysis? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Size of the last analysed frame, upright (width and height swapped for a 90/270 frame). */
    var imageWidth: Int = 1
    var imageHeight: Int = 1

    /** Set by every analysed frame while no picture is being taken and scanning is not paused. */
    private val pendingFrame = AtomicBoolean(false)
    private val capturing = AtomicBoolean(false)
    private val scanPaused = AtomicBoolean(false)

    /* ------------------------ LiveData ------------------------ */
    /** True while the card just sent waits for its marking result; cleared when the list changes. */
    val loadingState = ObservableBoolean(false)

    /** How many cards this screen has sent for marking. */
    val countLiveData = MutableLiveData<Int>()
    private val sentCount = AtomicInteger(0)

    /** Markers found in the last analysed frame, in frame coordinates. */
    val points = MutableLiveData<ArrayList<Point>>()

    /** The marked cards of the template. */
    val cardsLiveData = MutableLiveData<ArrayList<ScanCardEntity>>()

    /** The uploaded image of the card sent last. */
    val imageUrlLiveData = MutableLiveData<String>()

    /** Pictures taken but not yet handed to the marking server (local paths). */
    private val pendingFiles = CopyOnWriteArrayList<String>()

    /** Pictures whose upload is running, so a second tap on upload does not send them twice. */
    private val uploading: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private var pollingJob: Job? = null
    private var soundPool: SoundPool? = null
    private var soundId = 0

    /**
     * Each frame records its size, marks a frame pending and yields the card's corner markers
     * (findMarkers). With the automatic setting a frame showing a card is taken as its picture and
     * sent; scanning pauses until the card went (setupScanView) or failed (uploadCard).
     */
    val analyzer = ImageAnalysis.Analyzer { image ->
        val upright = image.imageInfo.rotationDegrees % 180 == 0
        imageWidth = if (upright) image.width else image.height
        imageHeight = if (upright) image.height else image.width
        pendingFrame.set(!capturing.get() && !scanPaused.get())
        val found = findMarkers(image.planes[0], image.width, image.height)
        points.postValue(found)
        if (found.isNotEmpty() && scanSettings.automatic && pendingFrame.get() && !scanPaused.getAndSet(true)) {
            try {
                val path = saveFrame(image)
                pendingFiles.add(path)
                uploadCard(AppClient.app(), templateId, path)
            } catch (e: Exception) {
                // A frame that could not be saved lets automatic scanning go on
                scanPaused.set(false)
                Log.e(TAG, "Saving frame failed", e)
            }
        }
        image.close()
    }

    /**
     * The card's four corner markers in a frame's luminance: solid dark squares, sampled every
     * STEP pixels, the one nearest each corner of the frame. Empty unless each corner has one.
     */
    private fun findMarkers(plane: ImageProxy.PlaneProxy, width: Int, height: Int): ArrayList<Point> {
        val cols = width / STEP
        val rows = height / STEP
        val buffer = plane.buffer
        val dark = BooleanArray(cols * rows) { (buffer.get(it / cols * STEP * plane.rowStride + it % cols * STEP).toInt() and 0xFF) < 100 }
        val corners = arrayOfNulls<Point>(4)
        val distance = IntArray(4) { Int.MAX_VALUE }
        val stack = ArrayList<Int>()
        for (start in dark.indices) {
            if (!dark[start]) continue
            // Measures the dark patch around start, clearing it
            var n = 0
            var left = cols; var right = 0; var top = rows; var bottom = 0
            dark[start] = false
            stack.add(start)
            while (stack.isNotEmpty()) {
                val i = stack.removeAt(stack.size - 1)
                val x = i % cols
                val y = i / cols
                n++
                left = min(left, x); right = max(right, x); top = min(top, y); bottom = max(bottom, y)
                for (j in intArrayOf(if (x > 0) i - 1 else -1, if (x < cols - 1) i + 1 else -1, i - cols, i + cols)) {
                    if (j in dark.indices && dark[j]) {
                        dark[j] = false
                        stack.add(j)
                    }
                }
            }
            val w = right - left + 1
            val h = bottom - top + 1
            // A marker is square, filled, and 1/60 to 1/8 of the frame's shorter side
            if (abs(w - h) * 4 > max(w, h) || n * 5 < w * h * 4 || max(w, h) !in min(cols, rows) / 60..min(cols, rows) / 8) continue
            val cx = (left + right) * STEP / 2
            val cy = (top + bottom) * STEP / 2
            val q = (if (cx < width / 2) 0 else 1) + (if (cy < height / 2) 0 else 2)
            val d = (if (q % 2 == 0) cx else width - cx) + (if (q < 2) cy else height - cy)
            if (d < distance[q]) {
                distance[q] = d
                corners[q] = Point(cx, cy)
            }
        }
        return if (corners.all { it != null }) ArrayList(corners.filterNotNull()) else ArrayList()
    }

    /** Writes the frame's luminance, turned upright, as a JPEG into the scan folder; its path. */
    private fun saveFrame(image: ImageProxy): String {
        val plane = image.planes[0]
        val w = image.width
        val h = image.height
        val pixels = IntArray(w * h) {
            val v = plane.buffer.get(it / w * plane.rowStride + it % w).toInt() and 0xFF
            Color.rgb(v, v, v)
        }
        val turn = Matrix().apply { postRotate(image.imageInfo.rotationDegrees.toFloat()) }
        val frame = Bitmap.createBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), 0, 0, w, h, turn, true)
        val file = File(StoragePaths.scanImageDir(), "${System.currentTimeMillis()}.jpeg")
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    fun isPendingFrame(): Boolean = pendingFrame.get()

    /**
     * Loads the template the cards belong to: the card template for "CARD", the exam template
     * otherwise. A failed request only logs (ScanRepository).
     */
    fun loadTemplateData() {
        vmLaunch {
            if (mode == "CARD") {
                repository.getTemplateData(templateId).collect { templateInfo = it }
            } else {
                repository.getExamTemplateData(templateId).collect { templateInfo = it.examTemplate }
            }
        }
    }

    /**
     * Reloads the template's marked cards every two seconds until stopScanning; the list is
     * published only when it changed. The card type is read on every tick.
     */
    fun startPollingTimer(templateId: String) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                loadResult(templateId, false)
                delay(2000)
            }
        }
    }

    private suspend fun loadResult(templateId: String, always: Boolean) {
        try {
            val list = ArrayList<ScanCardEntity>()
            if (mode == "CARD") {
                val result = ApiHolder.getMrzyApi().getScanResult(templateId)
                if (!result.isSuccess()) return
                result.data.cards.forEach {
                    list.add(ScanCardEntity(it.user.userRealName, it.id, it.imgUrl, it.state, it.totalScore))
                }
            } else {
                val creator = CommentData.getInstance().user?.openId ?: ""
                val result = ApiHolder.getMrzyApi().getExmScanResult(templateId, creator = creator)
                if (!result.isSuccess()) return
                result.data.papers.forEach {
                    list.add(ScanCardEntity(it.student?.name ?: it.name, it.id, it.imgUrls.firstOrNull() ?: "",
                        it.state, it.totalScore ?: ""))
                }
            }
            if (always || list != cardsLiveData.value) {
                loadingState.set(false)
                cardsLiveData.postValue(list)
            }
        } catch (e: Exception) {
            // A failed reload keeps the last list; the next tick tries again.
            Log.d(TAG, "loadResult failed", e)
        }
    }

    /** Reloads the marked cards once (the result title in the list header). */
    fun refreshResult(keyword: String?) {
        vmLaunch { loadResult(keyword ?: templateId, true) }
    }

    /**
     * Binds preview, capture and analysis to the activity's lifecycle on the back camera. Where
     * CameraX reports that no camera can be had (initialisation or binding fails), it is logged
     * and the screen stays usable without a preview.
     */
    fun startCamera(activity: AppCompatActivity, previewView: PreviewView) {
        vmLaunch(Dispatchers.Main) {
            try {
                val provider = ProcessCameraProvider.awaitInstance(activity)
                cameraProvider = provider
                val rotation = previewView.display?.rotation ?: Surface.ROTATION_0
                displayId2 = previewView.display?.displayId ?: -1
                val preview = Preview.Builder().setTargetRotation(rotation).build()
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetRotation(rotation)
                    .build()
                imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setTargetRotation(rotation)
                    .build()
                    .also { it.setAnalyzer(cameraExecutor, analyzer) }
                provider.unbindAll()
                provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture, imageAnalysis)
                preview.setSurfaceProvider(previewView.surfaceProvider)
            } catch (e: Exception) {
                Log.e(TAG, "Use case binding failed", e)
            }
        }
    }

    /**
     * Takes a picture of the card into the scan folder and sends it for marking. Does nothing while
     * the camera is not bound or a picture is being taken.
     */
    fun takePhoto(context: Context, keyword: String?) {
        val capture = imageCapture ?: return
        if (!capturing.compareAndSet(false, true)) return
        pendingFrame.set(false)
        val file = File(StoragePaths.scanImageDir(), "${System.currentTimeMillis()}.jpeg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    capturing.set(false)
                    pendingFiles.add(file.absolutePath)
                    uploadCard(context, keyword ?: templateId, file.absolutePath)
                }

                override fun onError(exception: ImageCaptureException) {
                    capturing.set(false)
                    Log.e(TAG, "Photo capture failed", exception)
                }
            })
    }

    /** Sends again every picture whose upload or marking request failed. */
    fun uploadTemplateImages(context: Context, keyword: String?) {
        if (pendingFiles.isEmpty()) {
            context.showToastRes(R.string.textUnScan)
            return
        }
        pendingFiles.forEach { uploadCard(context, keyword ?: templateId, it) }
    }

    /**
     * Uploads one picture to OSS, then asks the server to mark it. On success the picture leaves
     * pendingFiles, its URL is published and the count rises.
     */
    private fun uploadCard(context: Context, templateId: String, path: String) {
        if (!uploading.add(path)) return
        vmLaunch {
            try {
                sendCard(context, templateId, path)
            } finally {
                uploading.remove(path)
                // A card that did not go lets automatic scanning go on
                if (pendingFiles.contains(path)) scanPaused.set(false)
            }
        }
    }

    private suspend fun sendCard(context: Context, templateId: String, path: String) {
        var imageUrl: String? = null
        AliUploadManager.create().syncSingleFile(6, AliUploadManager.buildObjectKey("jpg"), path) { result, objectKey ->
            if (result != null) imageUrl = "https://cdn.example/$objectKey"
        }
        val url = imageUrl
        if (url == null) {
            context.showToastRes(R.string.textUploadError)
            return
        }
        var sent = false
        if (mode == "CARD") {
            repository.postAnalysisImage(templateId, arrayOf(url)).collect { sent = it }
        } else {
            repository.postAnalysis(templateId, arrayListOf(url)).collect { sent = it.first }
        }
        if (sent) {
            pendingFiles.remove(path)
            imageUrlLiveData.postValue(url)
            countLiveData.postValue(sentCount.incrementAndGet())
        } else {
            context.showToastRes(R.string.textUploadError)
        }
    }

    /** Tap on the preview: tells how a card is taken. */
    fun showClickHint(context: Context?) {
        context.showToastText("请将答题卡放入取景框内，点击拍照")
    }

    /** Shake setting: a short vibration for a card sent. */
    fun vibrateDevice(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(200)
        }
    }

    /** Sound setting: plays the beep; the first call builds the pool and plays once it is loaded. */
    fun initSoundPool(context: Context) {
        val pool = soundPool
        if (pool != null && soundId != 0) {
            pool.play(soundId, 1f, 1f, 1, 0, 1f)
            return
        }
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()
            )
            .build()
            .also {
                it.setOnLoadCompleteListener { p, id, status -> if (status == 0) p.play(id, 1f, 1f, 1, 0, 1f) }
                soundId = it.load(context, R.raw.scan_beep, 1)
            }
    }

    /** Manual setting: the take-photo button stays shown and the hint counts the cards sent. */
    fun setupManualView(context: Context, binding: ScanCameraBinding) {
        binding.rootView.iconView.visibility = View.VISIBLE
        binding.hintText.text = context.getString(R.string.textJobScanCount) + "：" + sentCount.get()
    }

    /**
     * Automatic setting: scanning pauses for a moment after a card was sent, so the next card can
     * be laid down, then resumes; the hint counts the cards sent.
     */
    fun setupScanView(context: Context, binding: ScanCameraBinding, scope: CoroutineScope) {
        binding.hintText.text = context.getString(R.string.textJobScanCount) + "：" + sentCount.get()
        scope.launch {
            scanPaused.set(true)
            pendingFrame.set(false)
            delay(1500)
            scanPaused.set(false)
        }
    }

    /** Stops polling, unbinds the camera and frees the analyzer thread and the sound pool. */
    fun stopScanning() {
        pollingJob?.cancel()
        pollingJob = null
        pendingFrame.set(false)
        imageAnalysis?.clearAnalyzer()
        cameraProvider?.unbindAll()
        cameraExecutor.shutdown()
        soundPool?.release()
        soundPool = null
        soundId = 0
    }

    companion object {
        private const val TAG = "ScanVm"
        private const val STEP = 2
    }
}
