/*
 * Runs a camera scanning screen. It reads a template id and card type from the intent, requests
 * camera and storage permissions, and starts the preview through ScanVm once every permission is
 * granted. ScanVm drives the screen through LiveData: countLiveData applies the feedback and scan
 * modes chosen in the settings, and points feeds drawPoints, which paints squares into a bitmap
 * shown on the capture button. cardsLiveData replaces the adapter rows, and imageUrlLiveData adds
 * a header row. A display listener, registered in initData and removed in onDestroy, keeps capture
 * and analysis rotation in step with the screen.
 */
package com.obvario.mrzy.common_ui.homo.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.hardware.display.DisplayManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.base.BaseActivity
import app.databinding.ScanCameraBinding
import app.databinding.ScanHeadBinding
import app.scan.ScanSettingDialog
import app.scan2.ScanVm
import app.util.showToastText

import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.homo.adapter.ScanAnalyzerAdapter
import com.obvario.mrzy.common_ui.homo.entity.ScanCardEntity

import androidx.activity.result.contract.ActivityResultContracts

import java.util.concurrent.atomic.AtomicInteger

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which is what Android uses to create the activity.
 */
class ScanCameraActivity(private val layoutId: Int = R.layout.activity_scan_camera) : BaseActivity<ScanCameraBinding>() {

    override fun getLayoutId(): Int = layoutId

    // 像素点
    lateinit var createBitmap: Bitmap


    /**
     * Built directly rather than through a provider, so each activity instance owns its own
     * ScanVm.
     */
    private val viewModel: ScanVm by lazy { ScanVm() }

    // displayManager
    private val displayManager by lazy {
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Has no bitmap until drawPoints first assigns createBitmap.
     */
    val canvas = Canvas().apply {

    }

    val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 5f
        color = Color.GREEN
    }

    /**
     * Counts consecutive empty point lists and is reset to 0 whenever points arrive.
     */
    private var matchCounter: AtomicInteger = AtomicInteger()

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}

        override fun onDisplayChanged(displayId: Int) {
            // Only the display tracked by viewModel.displayId2 updates rotation, so changes on
            // other displays are ignored.
            binding.root.let { view ->
                if (displayId == viewModel.displayId2) {
                    viewModel.imageCapture?.setTargetRotation(view.display.rotation)
                    viewModel.imageAnalysis?.setTargetRotation(view.display.rotation)
                }
            }
        }

        override fun onDisplayRemoved(displayId: Int) = Unit
    }

    /**
     * 重置适配器,本地的数据情况
     */
    private fun resetAdapterData(adapter: ScanAnalyzerAdapter, list: ArrayList<ScanCardEntity>) {
        if (adapter.hasHeaderLayout()) {
            adapter.removeAllHeaderView()
        }
        // The old size is read before clearing, so the removal notice covers exactly the rows that
        // were shown before addData appends the new list.
        val size = adapter.data.size
        adapter.data.clear()
        adapter.notifyItemRangeRemoved(0, size)
        adapter.addData(list)
    }

    /**
     * 显示当前顶部的学生的界面
     */
    private fun showHeader(scanCameraActivity: ScanCameraActivity, scanAnalyzerAdapter: ScanAnalyzerAdapter, it: String) {
        // Inflated against the list for layout params, but not attached, because the adapter
        // inserts it as header 0. The received string becomes the header title.
        ScanHeadBinding.inflate(LayoutInflater.from(scanCameraActivity), binding.rootView.listView, false).apply {
            scanAnalyzerAdapter.addHeaderView(root, 0, 0)
            this.title = it
            viewModel.loadingState.set(true)
            binding.rootView.listView.smoothScrollToPosition(0)
        }
    }

    override fun initListener() {
        super.initListener()
        viewModel.loadTemplateData()
    }

    override fun initData() {
        super.initData()
        // The four settings checks are independent ifs, so each emission can vibrate, play sound
        // and set up both the manual and the automatic views together.
        viewModel.countLiveData.observe(this@ScanCameraActivity) {
            if (viewModel.scanSettings.shake) {
                viewModel.vibrateDevice(this@ScanCameraActivity)
            }
            if (viewModel.scanSettings.sound) {
                viewModel.initSoundPool(this@ScanCameraActivity)
            }
            if (viewModel.scanSettings.manual) {
                viewModel.setupManualView(this@ScanCameraActivity, binding)
            }
            if (viewModel.scanSettings.automatic) {
                viewModel.setupScanView(this@ScanCameraActivity, binding, lifecycleScope)
            }
        }
        viewModel.points.observe(this@ScanCameraActivity) {
            drawPoints(it)
        }
        displayManager.registerDisplayListener(displayListener, null)

        // Kept local; the two observers below capture it.
        val adapter = ScanAnalyzerAdapter()
        binding.rootView.listView.setAdapter(adapter)
        viewModel.cardsLiveData.observe(this@ScanCameraActivity) {
            resetAdapterData(adapter, it)
        }
        viewModel.imageUrlLiveData.observe(this@ScanCameraActivity) {
            showHeader(this@ScanCameraActivity, adapter, it)
        }
    }


    override fun initView() {
        // Runs only when extras exist. Missing keys become "", and without extras the polling
        // timer never starts.
        intent.extras?.let {
            binding.activity = this@ScanCameraActivity
            val templateID = it.getString("templateID") ?: ""
            val cardType = it.getString("card_type") ?: ""
            binding.rootView.setKeyword(templateID)
            viewModel.startPollingTimer(templateID)
            viewModel.mode = cardType
            viewModel.templateId = templateID
        }
        binding.toolbar.endOnClick = {
            ScanSettingDialog(this,
                { settings ->
                    viewModel.scanSettings = settings
                }).apply { entity = viewModel.scanSettings.copy() }.show()
        }
        binding.viewModel = viewModel
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            onPermissionResult(map)
        }.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    /**
     * 验证权限的回调
     */
    private fun onPermissionResult(map: MutableMap<String, Boolean>) {
        // Keeps only denied entries, so an empty result means every requested permission was
        // granted.
        val map2 = map.filter {
            !it.value
        }
        when (map2.isEmpty()) {
            true -> {
                // Posted to the preview view so the camera starts on a later UI-thread turn rather
                // than inside this callback.
                binding.previewView.post { startPreview(this@ScanCameraActivity) }
            }
            else -> {
                showToastText("您拒绝了必要的权限哦")
                finish()
                return
            }
        }
    }

    private fun startPreview(context: ScanCameraActivity) {
        viewModel.startCamera(context, binding.previewView)
    }


    override fun onBackPressed() {
        // Once an image URL has arrived, back returns RESULT_CANCELED with "Is_UpLoad" set to
        // true. Otherwise the default back handling applies.
        if (viewModel.imageUrlLiveData.value != null) {
            val intent = Intent()
            intent.putExtra("Is_UpLoad", true)
            setResult(RESULT_CANCELED, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 释放
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopScanning()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * 画点
     */
    private fun drawPoints(points: ArrayList<Point>) {
        // With no pending frame the overlay is hidden before any bitmap is created.
        if (!viewModel.isPendingFrame()) {
            binding.captureButton.visibility = View.GONE
            return
        }
        // Start drawing points using Canvas
        val w = binding.captureButton.width // Desired width of the Bitmap
        val h = binding.captureButton.height // Desired height of the Bitmap
        // 如果这个地方已经创建 那么直接使用就好了
        if (!this::createBitmap.isInitialized) {
            // Sized once from the button's size at the first drawn frame, then reused for later
            // frames.
            createBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(createBitmap)
        }

        // 如果不存在
        if (points.isEmpty()) {
            matchCounter.set(matchCounter.get() + 1)
            // 接连一段时间没有, 那么就移除
            if (matchCounter.get() == 20) {
                binding.captureButton.visibility = View.GONE
            }
            return
        }
        matchCounter.set(0)
        binding.captureButton.visibility = View.VISIBLE
        // Clear Canvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val widthScaleFactor = w.toFloat() / viewModel.imageWidth
        val heightScaleFactor = h / viewModel.imageHeight.toFloat()

        points.forEach {
            // 交换 x、y, 并按宽度比例缩放
            val x = w - it.y * widthScaleFactor
            // Both axes use the width factor. For example, with w = 200, imageWidth = 400 and
            // point (100, 60), the factor is 0.5, giving x = 200 - 30 = 170 and y = 50.
            val y = it.x * widthScaleFactor

            // Half the side length, so each square is 50 pixels wide and centred on the point.
            val m = 25
            // Draw Rect
            val topBorderLeft = x - m
            val topBorderTop = y - m
            val topBorderRight = x + m
            val topBorderBottom = y + m

            canvas.drawRect(topBorderLeft, topBorderTop, topBorderRight, topBorderBottom, paint)
        }
        // The same bitmap is set again so the button shows the freshly drawn squares.
        binding.captureButton.setImageBitmap(createBitmap)
        Log.d(getClassName(), "match draw !!!!! w = $w ; h = $h ")
    }
}
