/*
 * Shows a scan-job screen that starts a scan on a networked scanner and keeps the scanner's status
 * on screen. onCreate reads the school, class, template, device names and up to two preview image
 * URLs from the launching intent. While the screen is started, a timer polls the scanner state on
 * a background coroutine and hands the parsed status to applyScannerState on the main thread;
 * onStop cancels the polling. onResume sends the device name and token to the server through
 * refreshScannerState. The start button sends the chosen paper format and duplex flag, with the
 * intent values, to ScanJobViewModel.startScan and shows the result, while the floating button
 * opens the job list.
 */
package com.obvario.mrzy.iot.scan

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kaopiz.kprogresshud.KProgressHUD
import com.obvario.mrzy.R
import com.obvario.mrzy.iot.view.PreviewActivity
import api.PrintApiClient
import api.netSuspendRequestLambda
import model.ScannerStatus
import model.DeviceInfo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.ScanJobViewModel
import app.util.show
import com.obvario.mrzy.TokenProvider
import app.util.showToast
import java.util.Timer
import java.util.TimerTask

/**
 * 扫描作业
 *
 */
class ScanJobActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * 参数
     */
    private lateinit var hud: KProgressHUD
    /**
     * Set in onCreate by splitting the "urls" extra on "|"; stays null when that extra is missing
     * or empty.
     */
    private var urls: List<String>? = null  // 图片地址
    private var isMachine = false
    /**
     * Used as the device id in both the state poll and the device update; fetchScannerState does
     * nothing while it is null.
     */
    private var iotName: String? = null
    private var equipmentName: String? = null

    /**
     * -1 is the default when the intent lacks the extra, and it is passed on to startScan
     * unchanged.
     */
    private var schoolId: Int = -1
    private var classId: Int = -1
    private var templateId: Int = -1

    /**
     * Maps a status code to the views. Codes 200 and 6002 enable the start button and show the
     * connected label. 6005 and 6007 change only the scan-status labels and leave the button and
     * connection label as the last poll set them. 6006 and any other code disable the button and
     * show offline. It touches views, so it must run on the main thread.
     */
    private fun applyScannerState(status: ScannerStatus) {
        val scanBtn = findViewById<AppCompatButton>(R.id.btn_start_scan)
        when (status.code) {
            200 -> {
                scanBtn.isEnabled = true
                val label = findViewById<AppCompatTextView>(R.id.label_scanner_connect_status)
                label.text = "已连接"
                label.setTextColor(ContextCompat.getColor(this, R.color.colorSupport))
                findViewById<AppCompatTextView>(R.id.label_scanner_error).visibility = View.GONE
            }
            6002 -> {
                scanBtn.isEnabled = true
                val label = findViewById<AppCompatTextView>(R.id.label_scanner_connect_status)
                label.text = "已连接"
                label.setTextColor(ContextCompat.getColor(this, R.color.colorSupport))
                val error = findViewById<AppCompatTextView>(R.id.label_scanner_error)
                error.visibility = View.VISIBLE
                error.text = status.message
                // Known English messages are replaced by Chinese text; any other message is shown
                // as received.
                error.text = when (status.message) {
                    "scanner service is not idle" -> "扫描仪服务繁忙中"
                    "scanner is ready" -> "扫描仪已准备"
                    "scanner adfState is not loaded" -> "扫描仪纸槽未放纸"
                    else -> status.message
                }
            }
            6005, 6007 -> {
                val label = findViewById<AppCompatTextView>(R.id.label_scanner_status)
                label.text = "扫描错误"
                findViewById<AppCompatTextView>(R.id.label_scanner_status_desc).text = status.message
                label.setTextColor(ContextCompat.getColor(this, R.color.colorError))
            }
            6006 -> {
                scanBtn.isEnabled = false
                val label = findViewById<AppCompatTextView>(R.id.label_scanner_connect_status)
                label.text = "离线"
                label.setTextColor(ContextCompat.getColor(this, R.color.colorLabel))
                findViewById<AppCompatTextView>(R.id.label_scanner_error).visibility = View.GONE
            }
            else -> {
                scanBtn.isEnabled = false
                val label = findViewById<AppCompatTextView>(R.id.label_scanner_connect_status)
                label.text = "离线"
                label.setTextColor(ContextCompat.getColor(this, R.color.colorLabel))
                findViewById<AppCompatTextView>(R.id.label_scanner_error).visibility = View.GONE
            }
        }
    }

    /**
     * Created anew in each onStart, because a cancelled java.util.Timer cannot schedule tasks
     * again.
     */
    private var timer: Timer? = null

    /**
     * Called from the Timer thread; it moves the network call into a lifecycleScope coroutine on
     * the IO dispatcher, so the work is bound to the activity's lifecycle.
     */
    private fun fetchScannerState() {
        val iot = iotName ?: return

        lifecycleScope.launch(Dispatchers.IO) {
            val response = PrintApiClient.instance().iotApi().getScannerState(iot)
            // A null result is ignored, and the error lambda only logs the code and message, so a
            // failed poll leaves the labels unchanged.
            val result = response.netSuspendRequestLambda(this) { code, msg ->
                Log.e("PrintJobActivity", "请求获取打印机状态错误:code=$code,msg=$msg")
            }
            if (result != null) {
                println("请求获取扫描仪状态成功!")
                // Missing data or empty content ends the poll without touching the views, so the
                // screen keeps its last state.
                val data = result.data ?: return@launch
                if (data.content.isNullOrEmpty()) {
                    println("暂时没有发现打印机状态数据...")
                    return@launch
                }

                // content holds a JSON string that is parsed into ScannerStatus; only a non-null
                // result reaches the views.
                val state = Gson().fromJson(data.content, ScannerStatus::class.java)
                if (state != null) {
                    // View updates have to happen on the main thread, so the IO coroutine switches
                    // there before applying the state.
                    withContext(Dispatchers.Main) {
                        applyScannerState(state)
                    }
                }
            }
        }
    }

    /**
     * Second timer started in onStart and cancelled together with timer.
     */
    private var heartbeatTimer: Timer? = null

    /**
     * Sends this device's registration to the server; an empty token, equipment name or iotName
     * ends it silently with no request.
     */
    private fun refreshScannerState() {

        lifecycleScope.launch(Dispatchers.IO) {
            val token = TokenProvider()
            if (token.isNullOrEmpty()) return@launch
            val name = equipmentName
            if (name.isNullOrEmpty()) return@launch
            val tuyaId = iotName
            if (tuyaId.isNullOrEmpty()) return@launch
            // The body is DeviceInfo serialized to JSON with type "scanner", the equipment name
            // and the token, sent with the action "UPDATE_DEVICE" for device iotName.
            val model = Gson().toJson(DeviceInfo("scanner", name, token))
            val response = PrintApiClient.instance().iotApi().updateDevice(tuyaId, "UPDATE_DEVICE", model)
            val result = response.netSuspendRequestLambda(this) { code, msg ->
                "更新扫描仪出错:$code,$msg".showToast()
            }
            if (result != null) {
                "更新扫描仪成功".showToast()
            }
        }
    }

    /**
     * Built with a plain constructor on first use, so each activity instance has its own and it
     * does not outlive the activity.
     */
    private val viewModel: ScanJobViewModel by lazy {
        ScanJobViewModel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_start_scan -> {
                //判断a5Radio
                val a5Radio = findViewById<AppCompatRadioButton>(R.id.scan_a5)
                // The format is "a5" only when that radio is checked; any other state, including
                // no selection, gives "a4".
                val format = if (a5Radio.isChecked) {
                    "a5"
                } else {"a4"}

                val doubleSidedBox = findViewById<AppCompatCheckBox>(R.id.isDoubleSided)
                val isDoubleSided = doubleSidedBox.isChecked

                // The HUD stays up until startScan's observable emits, and each emitted value
                // dismisses it.
                hud.show()
                // Precondition: the intent must supply "iot_name" and "equipment_name", because
                // both are asserted non-null here.
                viewModel.startScan(format, isDoubleSided, false, schoolId, templateId,
                    classId, iotName!!, equipmentName!!, isMachine)
                    .observe(this) {
                        hud.dismiss()
                        // true shows the started text in the primary colour; false shows the error
                        // text in the error colour, and both clear the description.
                        if (it) {
                            findViewById<AppCompatTextView>(R.id.label_scanner_status).text = "开始扫描"
                            findViewById<AppCompatTextView>(R.id.label_scanner_status_desc).text = ""
                            findViewById<AppCompatTextView>(R.id.label_scanner_status).setTextColor(resources.getColor(R.color.colorPrimary))
                        } else {
                            findViewById<AppCompatTextView>(R.id.label_scanner_status).text = "扫描异常"
                            findViewById<AppCompatTextView>(R.id.label_scanner_status_desc).text = ""
                            findViewById<AppCompatTextView>(R.id.label_scanner_status).setTextColor(resources.getColor(R.color.colorError))
                        }
                    }
            }
            R.id.fab_scan -> {
                // Forwards the template, machine flag, class and device name to the job list under
                // these key names.
                startActivity(
                    Intent(this, ScanJobListActivity::class.java)
                        .putExtra("templateId", templateId)
                        .putExtra("is_machine", isMachine)
                        .putExtra("classId", classId)
                        .putExtra("iot_name", iotName)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_scan_job)

        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(toolBar)
            .init()
        toolBar.setNavigationOnClickListener { finish() }


        // HUD
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("请稍等")

        // 初始化
        findViewById<AppCompatButton>(R.id.btn_start_scan).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.fab_scan).setOnClickListener(this)
        val intent = intent
        if (intent != null) {
            val imagesPath = intent.getStringExtra("urls")
            schoolId = intent.getIntExtra("school_id", -1)
            classId = intent.getIntExtra("class_id", -1)
            templateId = intent.getIntExtra("template_id", -1)
            isMachine = intent.getBooleanExtra("is_machine", false)
            iotName = intent.getStringExtra("iot_name")
            equipmentName = intent.getStringExtra("equipment_name")

            if (imagesPath.isNullOrEmpty()) {
                //没有图片
            } else {
                // Example: "a.jpg|b.jpg" gives two entries, shown in img1 and img2; one entry
                // fills img1 only, and three or more entries show no image.
                this.urls = imagesPath.split("|")
                if (urls!!.isNotEmpty()) {
                    if (urls!!.size == 1) {
                        // 一张
                        val content1 = findViewById<AppCompatImageView>(R.id.img1)
                        content1.show()
                        Glide.with(this).load(urls!![0]).into(content1)
                    } else if (urls!!.size == 2) {
                        // 两张
                        val content1 = findViewById<AppCompatImageView>(R.id.img1)
                        content1.show()
                        val content2 = findViewById<AppCompatImageView>(R.id.img2)
                        content2.show()
                        Glide.with(this).load(urls!![0]).into(content1)
                        Glide.with(this).load(urls!![1]).into(content2)
                    }
                }
            }

        }

        // Each tap opens PreviewActivity with the URL at the matching index, so it relies on urls
        // having that entry.
        findViewById<AppCompatImageView>(R.id.img1).setOnClickListener {
            startActivity(Intent(this, PreviewActivity::class.java).putExtra("url", urls!![0]))
        }
        findViewById<AppCompatImageView>(R.id.img2).setOnClickListener {
            startActivity(Intent(this, PreviewActivity::class.java).putExtra("url", urls!![1]))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // onStop usually runs first and has already cancelled and nulled both timers, so these
        // calls then see null.
        timer?.cancel()
        heartbeatTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the device update is sent again each time.
        refreshScannerState()
    }




    override fun onStart() {
        super.onStart()

        // 获取扫描仪状态
        timer = Timer()
        // The first poll comes after 1000 ms, then one every 2000 ms; run executes on the Timer's
        // own thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                fetchScannerState()
            }
        }, 1000, 2000)

        heartbeatTimer = Timer()
        // Starts at once and repeats every 5000 ms until onStop or onDestroy cancels it.
        heartbeatTimer?.schedule(object : TimerTask() {
            override fun run() {

            }
        }, 0, 5000)
    }

    /**
     * Polling stops while the activity is not visible; nulling the fields makes onStart create
     * fresh timers.
     */
    override fun onStop() {
        super.onStop()
        timer?.cancel()
        heartbeatTimer?.cancel()
        timer = null
        heartbeatTimer = null
    }




}
