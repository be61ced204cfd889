/*
 * Drives a scan-and-save flow: a paper-setting dialog yields a ScanEntity, chooseDevice either
 * reuses the stored local device or searches for a printer, and beginScan runs the scanner's
 * one-step scan, state polling and result listening. Downloaded pages reach the UI through
 * scanResult. processPdf or loadLocalResults then fill the upload queue of the shared
 * JSUtilFileManager singleton. Each upload result reaches onScanResult, which, depending on
 * saveMode, saves the page to folderId or publishes it to imageResult. completedCount,
 * pdfLoadingFlag and saveMode are shared across these steps, so saveMode and folderId must be set
 * before uploads finish.
 */
package app.teacher.vm

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import response.ApiResult
import app.base.BaseViewModel
import app.bridge.AliUploadManager
import app.dbhelper.DbHelp
import app.scan.ScanRepository
import app.scan3.JSUtilFileManager
import app.scan3.ScanManagerExecute
import app.settings.DateUtils
import app.settings.FileUtils
import app.storage.StoragePaths
import app.base.BaseActivity
import app.util.showToastText
import app.viewmodel.CommentData
import com.obvario.mrzy.AppClient
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanAliResultContainerEntity
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanDownloadImageResponse
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanEntity
import com.obvario.mrzy.ui.teacher.me.activity.MyDeviceActivity
import dialogs.PaperSettingDialog
import layout.LayoutOptions
import java.util.concurrent.atomic.AtomicInteger

class ScanVm : BaseViewModel() {

    /* ------------------------ UI ------------------------ */
    var mainActions = arrayListOf(
        LayoutOptions(width = R.string.textSaveAsPdf, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textSaveAsImage, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textScanOther, height = R.color.blue_28A9FC, size = 16)
    )
        private set

    var folderActions = arrayListOf(
        LayoutOptions(width = R.string.textReviewFolder, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textScanOther, height = R.color.blue_28A9FC, size = 16)
    )
        private set

    /* ------------------------ LiveData ------------------------ */
    private val scanResult = MutableLiveData<ScanAliResultContainerEntity>()
    private val imageResult = MutableLiveData<ScanAliResultContainerEntity>()
    private val savedFileName = MutableLiveData<String>()                 // 保存成功文件名

    fun scanResultLive(): LiveData<ScanAliResultContainerEntity> = scanResult

    fun imageResultLive(): LiveData<ScanAliResultContainerEntity> = imageResult

    fun savedFileNameLive(): LiveData<String> = savedFileName

    /**
     * loadingFlag tracks scanner state and PDF generation. pdfLoadingFlag stays true from the
     * start of an upload batch until the final save posts savedFileName.
     */
    val loadingFlag = ObservableBoolean(false)
    val pdfLoadingFlag = ObservableBoolean(false)
    val progress = ObservableInt(0)

    /* ------------------------ Repository ------------------------ */
    private val repository = ScanRepository()

    /* ------------------------ 状态 ------------------------ */
    var folderId: String = ""
    /**
     * Counts the folder saves finished in the current batch. processPdf and loadLocalResults reset
     * it, and saveToFolder compares it with the scanner's total.
     */
    var completedCount = AtomicInteger(0)
        private set

    /* ------------------------ 扫描呼叫 ------------------------ */
    private val onPrintResult: (Int, String) -> Unit = { stateType, state ->
        when (stateType) {
            103 -> {
                loadingFlag.set(false)
                AppClient.app().showToastText("打印机未放纸")
            }

            104 -> {
                loadingFlag.set(true)
            }

            112 -> {
                loadingFlag.set(false)
            }

            else -> {
                loadingFlag.set(false)
                AppClient.app().showToastText(state)
            }
        }
    }

    /**
     * Runs once per upload result. In image mode each page is saved as its own jpeg, named from
     * the current date. In any other mode the result goes to imageResult and pdfLoadingFlag is
     * cleared.
     */
    private val onScanResult: (ScanAliResultContainerEntity) -> Unit = { result ->
        if (saveMode == R.string.textSaveAsImage) {
            saveToFolder(
                folderId,
                fileName = "${DateUtils.formatDate()}.jpeg",
                fileSize = result.firstFileSize,
                fileUrl = result.firstALiPath,
                type = "jpeg"
            )
        } else {
            imageResult.postValue(result)
            pdfLoadingFlag.set(false)
        }
    }

    /**
     * Property initializers run in declaration order, so the callbacks above must be declared
     * before this scanner or it would be handed nulls.
     */
    private val scanner = ScanManagerExecute().apply {
        setProgressCallback(onPrintResult)
        setAdfLoadedCallback(onPrintResult)
        setOnResult(onScanResult)
    }

    /* ---------------------------------------------------------------
     * 本地图片合成 PDF 后上传
     * --------------------------------------------------------------- */
    fun processPdf(localList: List<ScanAliResultContainerEntity>) {
        // Reset synchronously, before the coroutine starts, so a new batch does not count saves
        // from an earlier one.
        completedCount.set(0)

        vmLaunch {
            //获取到的每张图片的的本地保存路径
            val batPath = ArrayList<String>().apply {
                localList.forEach { addAll(it.keyAndPathMap.values) }
            }.map { BitmapFactory.decodeFile(it) }

            loadingFlag.set(true)
            // The same object key names both the path pair and the size pair of the single queued
            // entry.
            val key = AliUploadManager.buildObjectKey("pdf")

            val jsUtilFileManager = JSUtilFileManager.getInstance()
            val progressCallback: (Pair<String, Int>) -> Unit = { progress.set(it.second) }
            // Upload percentages reported by the shared manager drive the progress value.
            jsUtilFileManager.progressCallback = progressCallback

            // The first lambda handles a failed generation, and the trailing lambda receives the
            // generated file's path and size.
            FileUtils.generatePdfAsync(batPath, StoragePaths.getPdfDir(), {
                loadingFlag.set(false)
                AppClient.app().showToastText("PDF生成失败")
            }) { path, size ->
                loadingFlag.set(false)
                pdfLoadingFlag.set(true)
                jsUtilFileManager.apply {
                    // The queue and its counter are cleared so that only the PDF is uploaded, as
                    // one entry marked with status 200.
                    resultQueue.clear()
                    uploadedCount.set(0)
                    resultQueue.add(
                        ApiResult(
                            200, "成功", ScanDownloadImageResponse(
                                key to path, key to size, false
                            )
                        )
                    )
                }
                jsUtilFileManager.processQueue()
            }
        }
    }

    /* ---------------------------------------------------------------
     * 保存文件到文件夹
     * --------------------------------------------------------------- */
    fun saveToFolder(
        folderId: String, fileName: String, fileSize: Long, fileUrl: String, type: String
    ) {
        // The user must already be set in CommentData; otherwise the !! throws before any
        // coroutine starts.
        val userEntity = CommentData.getInstance().user!!
        val openId = userEntity.openId
        vmLaunch {
            repository.saveFileToFolder(
                openId, fileUrl, type, fileName, fileSize, folderId
            ).collect {
                // Every emitted save is counted, whether or not it is the last one.
                completedCount.incrementAndGet()

                // && binds tighter than ||, so the name is posted either when the count reaches
                // the scanner's total while pdfLoadingFlag is set, or on every save in PDF mode.
                // For example, with 3 pages in image mode, only the third save posts.
                if (completedCount.get() == scanner.getAliTotalCount() && pdfLoadingFlag.get() || saveMode == R.string.textSaveAsPdf) {
                    savedFileName.postValue(it)
                    pdfLoadingFlag.set(false)
                }
            }
        }
    }

    /* ---------------------------------------------------------------
     * 准备扫描：先搜索打印机，成功 → 发起单步扫描
     * --------------------------------------------------------------- */
    private fun searchPrinter(entity: ScanEntity, activity: BaseActivity<*>) {
        // Reached only when no usable stored device exists. The prepare step reports a printer
        // URL, and scanning starts from it.
        activity.showToastText("开始检索设备")

        scanner.startPrepareScan(scanEntity = entity, context = activity) { printerUrl ->
            beginScan(printerUrl, entity)
        }
    }

    /* ------------------------------------------------------------------
     * 点击保存按钮 -> 检测设备信息
     * ------------------------------------------------------------------ */
    fun showSaveDialog(activity: BaseActivity<*>) {
        // The dialog's callback receives the chosen ScanEntity.
        PaperSettingDialog(context = activity) {
            chooseDevice(it, activity)
        }.show()
    }

    private fun chooseDevice(entity: ScanEntity, activity: BaseActivity<*>) {
        // A usable local device scans immediately, and a usable non-local one opens
        // MyDeviceActivity without scanning. A missing or unusable device starts a printer search.
        val dbDevice: DeviceInfo? = DbHelp.getDeviceInfo()

        if (dbDevice != null) {
            if (dbDevice.isCanUse) {
                if (dbDevice.fromWhere == "local") {
                    activity.showToastText("使用默认设备")
                    beginScan(dbDevice.deviceUrl, entity)
                } else {
                    activity.showToastText("请选择本地设备")
                    val intent = Intent(activity, MyDeviceActivity::class.java)
                    activity?.startActivity(intent)
                }
            } else {
                searchPrinter(entity, activity)
            }
        } else {
            searchPrinter(entity, activity)
        }
    }

    // 单步扫描 → 轮询扫描仪状态 → 监听扫描结果
    private fun beginScan(printerUrl: String, entity: ScanEntity) {
        scanner.apply {
            // The one-step scan yields a port, and polling that port yields the URL whose results
            // are listened for. Each downloaded page is published to scanResult with the current
            // bucket path; uploads of the saved files report to onScanResult.
            startOneStepScan(printerUrl, entity) { port ->
                twoStepStartLoopGetScannerState(port) { url ->
                    JSUtilFileManager.getInstance().imageCallback = { upload ->
                        val scanAliResultContainerEntity = ScanAliResultContainerEntity(
                            JSUtilFileManager.getInstance().bucketPath,
                            hashMapOf(upload.data.filePair),
                            hashMapOf(upload.data.sizePair)
                        )
                        scanResult.postValue(scanAliResultContainerEntity)
                    }
                    // imageCallback is assigned earlier in this block, so it is already in place
                    // when listenScanResult starts delivering pages.
                    startFetchSignature(false)
                    listenScanResult(url)
                }
            }
        }
    }

    // 本地结果加入上传队列
    fun loadLocalResults(localList: List<ScanAliResultContainerEntity>) {
        // Counters and the queue (which still holds the scan's downloads) are reset before
        // queuing, so only the pages shown are uploaded. Each key becomes one queued entry, and a
        // key with no size is sent as 0.
        completedCount.set(0)
        // Setting the flag lets the completion check in saveToFolder pass once the count reaches
        // the scanner's total.
        pdfLoadingFlag.set(true)

        val fm = JSUtilFileManager.getInstance()
        fm.resultQueue.clear()
        fm.uploadedCount.set(0)
        fm.progressCallback = { (_, pct) ->
            progress.set(pct)
        }
        localList.forEach { entity ->
            entity.keyAndPathMap.forEach { (k, p) ->
                fm.resultQueue.add(
                    ApiResult(
                        200, "成功", ScanDownloadImageResponse(
                            k to p, k to (entity.keyAndSizeMap[k] ?: 0L), false
                        )
                    )
                )
            }
        }
        // Uploading starts only after the whole queue is built.
        fm.processQueue()
    }

    /**
     * Holds the string resource id of the chosen save action, which onScanResult and saveToFolder
     * compare. At its initial 0 it matches neither action, so results go to imageResult.
     */
    var saveMode: Int = 0
}
