/*
 * Shows previews of up to two images whose URLs arrive in the launching intent, keeps a printer
 * status display current, and hands the job on to a printer settings screen. onCreate reads the
 * intent extras into fields that the click handlers, the polling and the device update all read
 * later. Between onStart and onStop a Timer polls the printer state every two seconds and writes
 * the result into the status views on the main thread. Each onResume sends the device details to
 * the server once. The print button opens PrinterSettingActivity through a result launcher, and
 * the floating button opens the job list.
 */
package com.obvario.mrzy.iot.print

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obvario.mrzy.iot.view.PreviewActivity
import com.obvario.mrzy.TokenProvider
import com.gyf.immersionbar.ImmersionBar
import app.util.show
import model.DeviceInfo
import model.PrinterStatus
import api.PrintApiClient
import api.netSuspendRequestLambda
import com.obvario.mrzy.R
import app.util.showToast
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One onClick method serves both btnPrint and fabJobList, because the activity itself is
 * registered as their listener and dispatches on the view id.
 */
class PrintJobActivity :
    AppCompatActivity(),
    View.OnClickListener {
    /**
     * Filled from the "urls" extra split on "|"; for example "a.jpg|b.jpg" becomes ["a.jpg",
     * "b.jpg"]. It stays null when the extra is missing or empty.
     */
    var urls: List<String>? = null // 文件
    /**
     * Only checked for being non-empty before printing; the settings screen is sent the literal
     * "image" instead.
     */
    var mimeType: String? = null // 文件类型
    /**
     * The key for polling, for the device update and for the job list; while it is null,
     * fetchPrinterState sends no request.
     */
    private var iotName: String? = null // iot设备名称
    /**
     * Must be non-empty for refreshPrintState to send anything; it is also forwarded to the
     * settings screen.
     */
    private var equipmentName: String? = null // 设备名称

    /**
     * Created in onStart and cancelled in onStop, so polling runs only while the activity is
     * started.
     */
    private var refreshTimer: Timer? = null
    /**
     * Registered as a property initializer so that it exists before the activity starts, which the
     * Activity Result API requires; results go to the private onActivityResult below.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.activity_print_job)
        // Gives the status bar dark icons and lets ImmersionBar adjust the toolbar as the title
        // bar under it.
        val statusBar = ImmersionBar.with(this).statusBarDarkFont(true)
        statusBar.titleBar(findViewById<Toolbar>(R.id.toolbar)).init()

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // 点击打印
        findViewById<AppCompatButton>(R.id.btnPrint).setOnClickListener(this)
        // 点击打印列表
        findViewById<FloatingActionButton>(R.id.fabJobList).setOnClickListener(this)
        intent?.let {
            mimeType = it.getStringExtra("mime")
            iotName = it.getStringExtra("iot_name")
            equipmentName = it.getStringExtra("equipment_name")
            val urlString = it.getStringExtra("urls")
            // An empty or missing "urls" extra skips all preview setup and leaves urls null.
            if (urlString.isNullOrEmpty()) return@let
            // A string such as "x|y|z" yields three entries, which matches neither branch below,
            // so no preview image is loaded.
            urls = urlString.split("|")
            urls?.let { list ->
                if (list.isEmpty()) return@let
                // With one URL only imgPreview1 is shown and loaded; with two URLs both previews
                // are, in list order.
                if (list.size == 1) {
                    findViewById<AppCompatImageView>(R.id.imgPreview1).show()
                    Glide.with(this).load(list[0]).into(
                        findViewById<AppCompatImageView>(R.id.imgPreview1),
                    )
                } else if (list.size == 2) {
                    findViewById<AppCompatImageView>(R.id.imgPreview1).show()
                    findViewById<AppCompatImageView>(R.id.imgPreview2).show()
                    Glide.with(this).load(list[0]).into(
                        findViewById<AppCompatImageView>(R.id.imgPreview1),
                    )
                    Glide.with(this).load(list[1]).into(
                        findViewById<AppCompatImageView>(R.id.imgPreview2),
                    )
                }
            }
        }

        // Opens the full-screen preview for the first URL; imgPreview2 below does the same for
        // index 1.
        findViewById<AppCompatImageView>(R.id.imgPreview1).setOnClickListener {
            startActivity(
                Intent(
                    this@PrintJobActivity,
                    PreviewActivity::class.java
                ).putExtra("url", urls!![0])
            )
        }
        findViewById<AppCompatImageView>(R.id.imgPreview2).setOnClickListener {
            startActivity(
                Intent(
                    this@PrintJobActivity,
                    PreviewActivity::class.java
                ).putExtra("url", urls!![1])
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling a Timer more than once has no effect, so this is harmless after onStop has
        // already cancelled it.
        refreshTimer?.cancel()
    }

    override fun onResume() {
        // Runs on every resume, so the device update is sent again each time the user returns from
        // the settings or job list screens.
        super.onResume()
        // 刷新打印机信息
        refreshPrintState()
    }

    override fun onStart() {
        super.onStart()
        // 实时获取
        refreshTimer = Timer()
        // The first fetch runs after 1000 ms, then every 2000 ms on the Timer's own background
        // thread.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                fetchPrinterState()
            }
        }, 1000, 2000)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the field lets the next onStart create a fresh Timer.
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun onActivityResult(result: ActivityResult) {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnPrint -> {
                if (urls.isNullOrEmpty()) return
                if (mimeType.isNullOrEmpty()) return
                // The list is converted to an array so that it travels as a String array extra
                // under "urlList".
                openPrinterSettings(urls!!.toTypedArray(), "image")
            }
            R.id.fabJobList -> startActivity(
                Intent(this@PrintJobActivity, PrintJobListActivity::class.java).putExtra("iot_name", iotName)
            )
        }
    }

    // 获取打印机运行状态
    private fun fetchPrinterState() {
        // The request runs on the IO dispatcher inside lifecycleScope, so the coroutine ends when
        // the activity is destroyed.
        iotName?.let { name ->
            lifecycleScope.launch(Dispatchers.IO) {
                val scanRepository = PrintApiClient.instance().iotApi()
                // The error lambda only logs the code and message; a null result leaves the views
                // as they were.
                val result = scanRepository.getPrinterState(name)
                    .netSuspendRequestLambda(this) { code: Int, message: String? ->
                        Log.e("PrintJobActivity", "请求获取打印机状态错误:code=$code,msg=$message")
                    }
                if (result != null) {
                    println("请求获取打印机状态成功!")
                    // data.content holds a JSON string that is parsed into PrinterStatus; empty
                    // content ends the coroutine with no UI change.
                    result.data?.also { data ->
                        if (data.content.isNullOrEmpty()) {
                            println("暂时没有发现打印机状态数据...")
                            return@launch
                        }
                        Gson()
                            .fromJson(data.content, PrinterStatus::class.java)
                            ?.also { entity ->
                                withContext(Dispatchers.Main) {
                                    // Codes 200 and 6002 enable printing and show the connected
                                    // state, and 6002 also shows txtError. Code 6006 and every
                                    // other code disable printing, show the offline state and hide
                                    // txtError.
                                    when (entity.code) {
                                        200 -> {
                                            findViewById<AppCompatButton>(R.id.btnPrint).setEnabled(true)
                                            findViewById<AppCompatTextView>(R.id.txtStatus).setText("已连接")
                                            findViewById<AppCompatTextView>(R.id.txtStatus)
                                                .setTextColor(Color.parseColor("#FF5AE60F"))
                                            findViewById<AppCompatTextView>(R.id.txtError)
                                                .setVisibility(View.GONE)
                                        }
                                        // 连接但有问题
                                        6002 -> {
                                            findViewById<AppCompatButton>(R.id.btnPrint).setEnabled(true)
                                            findViewById<AppCompatTextView>(R.id.txtStatus).setText("已连接")
                                            findViewById<AppCompatTextView>(R.id.txtStatus)
                                                .setTextColor(Color.parseColor("#FF5AE60F"))

                                            // 显示错误信息
                                            findViewById<AppCompatTextView>(R.id.txtError)
                                                .setVisibility(View.VISIBLE)
                                            // 判断提示内容
                                            when (entity.stateReason) {
                                                /*碳粉量低*/
                                                "toner-low-warning" -> {
                                                    findViewById<AppCompatTextView>(R.id.txtError)
                                                        .setText("打印机碳粉量低")
                                                }
                                                /*纸张缺少,请添加更多纸张*/
                                                "media-empty-report" -> {
                                                    findViewById<AppCompatTextView>(R.id.txtError)
                                                        .setText("打印机缺纸")
                                                }
                                                /*卡纸*/
                                                "media-jam-error" -> {
                                                    findViewById<AppCompatTextView>(R.id.txtError)
                                                        .setText("打印机卡纸")
                                                }
                                                // 兜底
                                                else -> {
                                                    findViewById<AppCompatTextView>(R.id.txtError)
                                                        .setText(entity.stateReason)
                                                }
                                            }
                                        }
                                        /*离线*/
                                        6006 -> {
                                            findViewById<AppCompatButton>(R.id.btnPrint)
                                                .setEnabled(false)
                                            findViewById<AppCompatTextView>(R.id.txtStatus).setText("离线")
                                            findViewById<AppCompatTextView>(R.id.txtStatus)
                                                .setTextColor(
                                                    Color.parseColor("#838383")
                                                )
                                            findViewById<AppCompatTextView>(R.id.txtError)
                                                .setVisibility(View.GONE)
                                        }
                                        /*其他异常*/
                                        else -> {
                                            findViewById<AppCompatButton>(R.id.btnPrint).setEnabled(false)
                                            findViewById<AppCompatTextView>(R.id.txtStatus).setText("离线")
                                            findViewById<AppCompatTextView>(R.id.txtStatus)
                                                .setTextColor(Color.parseColor("#838383"))
                                            findViewById<AppCompatTextView>(R.id.txtError)
                                                .setVisibility(View.GONE)
                                        }
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Builds a DeviceInfo JSON with type "printer", the equipment name and the value from
     * TokenProvider() as sn. It stops without a request if any of these or iotName is empty.
     */
    private fun refreshPrintState() {
        lifecycleScope.launch(Dispatchers.IO) {
            val token = TokenProvider()
            if (token.isNullOrEmpty()) return@launch
            val deviceName = equipmentName
            if (deviceName.isNullOrEmpty()) return@launch
            if (iotName.isNullOrEmpty()) return@launch
            val json = Gson().toJson(
                DeviceInfo(
                    type = "printer",
                    deviceName = deviceName,
                    sn = token,
                )
            )
            // iotName is used as the device number for an "UPDATE_DEVICE" command carrying the
            // JSON body; failure shows a toast with the code and message, and success shows a
            // toast too.
            iotName?.also { iotNumber ->
                val scanRepository = PrintApiClient.instance().iotApi()
                val result = scanRepository.updateDevice(
                    iotNumber,
                    "UPDATE_DEVICE",
                    json,
                ).netSuspendRequestLambda(this) { code: Int, message: String? ->
                    (
                        "更新打印机出错:$code,$message"
                    ).showToast()
                }
                if (result != null) {
                    "更新打印机成功".showToast()
                }
            }
        }
    }

    /**
     * Sends the URL array, the given mime string and both device names to PrinterSettingActivity;
     * its result reaches the empty onActivityResult handler.
     */
    private fun openPrinterSettings(
        urlArray: Array<String>,
        mime: String
    ) {
        resultLauncher.launch(
            Intent(
                this@PrintJobActivity,
                PrinterSettingActivity::class.java,
            ).putExtra("mime", mime).putExtra("urlList", urlArray).putExtra("iot_name", iotName)
                .putExtra(
                    "equipment_name",
                    equipmentName,
                ),
        )
    }
}
