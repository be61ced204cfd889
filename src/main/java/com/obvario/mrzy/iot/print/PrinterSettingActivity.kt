/*
 * Shows a print preview for images or a PDF passed in through intent extras, lets the user set
 * copies and duplex, and sends the job through PrintJobStarter when the print button is tapped.
 * onCreate reads the extras, wires the click handlers and calls loadDocument. loadDocument either
 * gives the image URLs straight to the ViewPager2 or downloads the PDF and then calls openPdf to
 * build a PdfRenderer. While the activity is started, a Timer polls the printer's paper size every
 * two seconds and writes it into paperSize. Each onResume reports the device once through
 * refreshPrintState, and onDestroy closes the PDF handles.
 */
package com.obvario.mrzy.iot.print

import adapter.PrintPreviewAdapters
import android.annotation.TargetApi
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.netSuspendRequestLambda
import api.PrintApiClient
import androidx.appcompat.app.AppCompatActivity
import com.obvario.mrzy.R
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.suke.widget.SwitchButton
import app.storage.StoragePaths
import login.DownloadListener
import login.DownloadService
import job.PrintJobStarter
import model.PrinterListResponse
import model.DeviceInfo
import app.util.showToast
import com.obvario.mrzy.TokenProvider
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrinterSettingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Selects both the preview path and the print branch; onCreate sets it to "image" when the
     * "mime" extra is absent, and any value other than "image" or "pdf" leaves the preview empty
     * and makes the print button do nothing.
     */
    private var fileType = ""
    /**
     * Both names come from intent extras and must be non-null by the time print is tapped, because
     * every startPrint call asserts them with !!.
     */
    private var iotName: String? = null
    private var equipmentName: String? = null

    /**
     * For images this holds every page URL; for a PDF only urls[0] is used, as the download source
     * and as the print source.
     */
    private var urls = arrayOf<String>()

    /**
     * The renderer and descriptor are opened together in openPdf and closed in closePdfResources;
     * a non-null renderer is what the PDF print branch checks before it sends a job.
     */
    private var pdfRenderer: PdfRenderer? = null
    private var pdfDescriptor: ParcelFileDescriptor? = null

    /**
     * The minus button keeps this at 1 or more.
     */
    private var copies = 1
    /**
     * Stays "" until a printer poll sets it to "a4" or "a5", and is passed unchanged to
     * startPrint.
     */
    private var paperSize = ""
    private var printers: List<String> = emptyList()
    /**
     * Starts as true, but single-page jobs always send false to startPrint whatever this holds.
     */
    private var duplexEnabled = true

    /**
     * While true, printer polling leaves paperSize and the paper labels as they are.
     */
    private var paperSizeLocked = false

    /**
     * lazy, so the starter is built on the first print tap.
     */
    private val printerManager by lazy {
        PrintJobStarter()
    }


    /**
     * Plays the slide-out-to-bottom exit animation, the mirror of the slide-in set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_slide_out_bottom)
    }

    private class PageChangeListener : ViewPager2.OnPageChangeCallback()

    /**
     * Created and shown in onCreate; it is dismissed by a poll response, a poll error or a
     * download error.
     */
    private lateinit var progressHud: KProgressHUD


    override fun onClick(v: View) {
        when (v.id) {
            R.id.fbp_back -> {
                this@PrinterSettingActivity.finish()
            }

            R.id.print_btn_print -> {

                // One image is sent as a simplex job. Several images are joined into one
                // comma-separated string and sent with the current duplex choice; for example
                // ["a","b","c"] becomes "a,b,c" with a page count of 3.
                if (fileType == "image") {
                    if (urls.isNotEmpty()) {
                        if (urls.size == 1) {
                            printerManager.startPrint(
                                urls[0],
                                fileType,
                                false,
                                copies,
                                paperSize,
                                urls.size,
                                equipmentName!!,
                                iotName!!
                            )

                        } else if (urls.size > 1) {
                            val urlList = urls.joinToString(",")
                            printerManager.startPrint(
                                urlList,
                                fileType,
                                duplexEnabled,
                                copies,
                                paperSize,
                                urls.size,
                                equipmentName!!,
                                iotName!!
                            )

                        }
                    }
                } else if (fileType == "pdf") {

                    // The renderer exists only after the download has finished and openPdf has
                    // run, so a tap before that sends nothing; the page count is read from the
                    // renderer.
                    if(this.pdfRenderer != null){

                        val renderer = pdfRenderer!!
                        if (renderer.pageCount == 1) {
                            printerManager.startPrint(
                                urls[0],
                                fileType,
                                false,
                                copies,
                                paperSize,
                                renderer.pageCount,
                                equipmentName!!,
                                iotName!!
                            )
                        } else if (renderer.pageCount > 1) {
                            printerManager.startPrint(
                                urls[0],
                                fileType,
                                duplexEnabled,
                                copies,
                                paperSize,
                                renderer.pageCount,
                                equipmentName!!,
                                iotName!!
                            )
                        }
                    }

                }

            }

            R.id.sp_add_btn -> {
                copies += 1
                // The label is the count followed by "份", so 3 copies shows "3份".
                findViewById<AppCompatTextView>(R.id.sp_number_tv).text = "" + copies + "份"
            }

            // Tapping minus at 1 leaves both the count and its label unchanged.
            R.id.sp_minus_btn -> {
                if (copies > 1) {
                    copies -= 1
                    findViewById<AppCompatTextView>(R.id.sp_number_tv).text = "" + copies + "份"
                }

            }

            R.id.df_step_iv -> {
                if (paperSize == "") {
                } else {
                    if (printers.isEmpty()) {
                    } else {
                    }
                }
            }


            R.id.pp_document_iv -> {
                // The visibility of pp_duplex_tv serves as the toggle state, and the whole duplex
                // row is shown or hidden together.
                if (findViewById<AppCompatTextView>(R.id.pp_duplex_tv).visibility == View.GONE) {
                    findViewById<View>(R.id.pp_duplex_sl).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.pp_duplex_tv).visibility = View.VISIBLE
                    findViewById<SwitchButton>(R.id.print_switch_btn).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.pp_duplex_sl).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.pp_duplex_tv).visibility = View.GONE
                    findViewById<SwitchButton>(R.id.print_switch_btn).visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Called before super.onCreate so the slide-in-from-bottom entry animation applies to this
        // activity.
        overridePendingTransition(R.anim.base_slide_in_bottom, R.anim.base_no_anim)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_printer_setting)


        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(false).init()

        // The HUD is shown at once and stays up until the first printer poll answers or the PDF
        // download fails; its progress range is 0 to 100, to match the download progress.
        progressHud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("请稍等")
            .setMaxProgress(100)
            .show()


        val intent = intent
        if (intent != null) {
            fileType = intent.getStringExtra("mime") ?: "image"

            iotName = intent.getStringExtra("iot_name")
            equipmentName = intent.getStringExtra("equipment_name")
            // If the extra is missing, urls stays empty and loadDocument shows no preview.
            val urlList = intent.getStringArrayExtra("urlList")
            if (urlList != null) {
                urls = urlList
            }
            println("文件类型:${fileType},图片列表:${urls}")

        }



        findViewById<AppCompatButton>(R.id.fbp_back).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.print_btn_print).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.sp_add_btn).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.sp_minus_btn).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.df_step_iv).setOnClickListener(this)
        findViewById<View>(R.id.pp_document_iv).setOnClickListener(this)

        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow, and the type check skips this if the child is something else.
        val recyclerView = findViewById<ViewPager2>(R.id.pp_vp).getChildAt(0)

        if (recyclerView is RecyclerView){
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }





        // Runs after the listeners are set, so the page controls it changes already have their
        // handlers.
        loadDocument()
    }


    /**
     * One page hides the page count and duplex controls. Two or more shows them, labels them from
     * duplexEnabled and attaches the duplex switch listener. A count of zero matches neither
     * branch and leaves the views as the layout defines them.
     */
    private fun setupPageControls(pageCount: Int) {
        when (pageCount) {
            1 -> {
                findViewById<AppCompatTextView>(R.id.sp_pages_tv).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.pp_document_tv).visibility = View.GONE
                findViewById<View>(R.id.pp_document_sl).visibility = View.GONE
                findViewById<View>(R.id.pp_document_iv).visibility = View.GONE

            }

            in 2..Int.MAX_VALUE -> {
                findViewById<AppCompatTextView>(R.id.sp_pages_tv).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.pp_document_tv).visibility = View.VISIBLE
                findViewById<View>(R.id.pp_document_sl).visibility = View.VISIBLE
                findViewById<View>(R.id.pp_document_iv).visibility = View.VISIBLE
                if (duplexEnabled) {
                    findViewById<AppCompatTextView>(R.id.pp_document_tv).text = "双面"
                } else {
                    findViewById<AppCompatTextView>(R.id.pp_document_tv).text = "单面"
                }
                findViewById<SwitchButton>(R.id.print_switch_btn).setOnCheckedChangeListener { view, isChecked ->
                    onDuplexSwitched(view, isChecked)
                }
            }

        }

    }

    /**
     *
     * 切换双面数据
     */
    private fun onDuplexSwitched(view: SwitchButton, isChecked: Boolean) {
        // Builds the label from the switch state and paperSize; for example, checked with "a4"
        // gives "双面、A4". While paperSize is still "", the label is just "双面" or "单面".
        if (isChecked) {
            duplexEnabled = true
            findViewById<AppCompatTextView>(R.id.pp_document_tv).text = "双面"

            if (paperSize == "a4") {
                findViewById<AppCompatTextView>(R.id.pp_document_tv).text = "双面、A4"
            } else if (paperSize == "a5") {
                findViewById<AppCompatTextView>(R.id.pp_document_tv).text = "双面、A5"
            }

        } else {
            duplexEnabled = false
            findViewById<AppCompatTextView>(R.id.pp_document_tv).text = "单面"
            if (paperSize == "a4") {
                findViewById<AppCompatTextView>(R.id.pp_document_tv).text = "单面、A4"
            } else if (paperSize == "a5") {
                findViewById<AppCompatTextView>(R.id.pp_document_tv).text = "单面、A5"
            }
        }
    }

    /**
     *
     * 获取打印文件,下载并加载
     */
    private fun loadDocument() {


        // With no URLs nothing is loaded, and the HUD stays up until a printer poll dismisses it.
        if (urls.isNotEmpty()) {
            if (fileType == "image") {
                //初始化打印预览的操作
                setupPageControls(urls.size)
                findViewById<ViewPager2>(R.id.pp_vp).adapter =
                    PrintPreviewAdapters.ImageListAdapter(this, urls.toList(), false)


                findViewById<ViewPager2>(R.id.pp_vp)
                    .registerOnPageChangeCallback(PageChangeListener())

            } else if (fileType == "pdf") {

                // Every PDF is saved under the same name, so the old temp file is removed first
                // and the download writes a fresh copy.
                val dest = File(StoragePaths.downloadDir(), "temp.pdf")
                if (dest.exists()) {
                    dest.delete()
                }
                DownloadService.download(
                    this, urls[0], "temp.pdf", "iot",
                    object : DownloadListener {
                        override fun onProgress(progress: Int) {
                            // The download progress goes straight into the HUD, whose maximum is
                            // 100.
                            progressHud.setProgress(progress)

                        }


                        override fun start() {
                        }

                        override fun onComplete(file: File) {
                            println("文件下载成功")
                            try {
                                // openPdf throws IOException if the descriptor or renderer cannot
                                // be opened; that is only printed here, so the renderer stays null
                                // and print taps do nothing.
                                openPdf(file)

                            } catch (e: IOException) {
                                e.printStackTrace()

                            }
                        }


                        override fun onError(e: Throwable) {
                            println("文件下载出错：${e.message}")
                            // The error can arrive off the main thread, so the dismiss and toast
                            // are posted to the UI thread and skipped once the activity is
                            // finishing or destroyed.
                            runOnUiThread {
                                if (!isFinishing && !isDestroyed) {
                                    progressHud.dismiss()
                                    Toast.makeText(this@PrinterSettingActivity, "文件下载出错", Toast.LENGTH_SHORT).show()
                                }
                            }

                        }
                    })
            }
        }

    }


    /**
     * Opens the file read-only, builds the renderer, sets the page controls from its page count
     * and binds the page adapter; if the file does not exist, nothing changes. offscreenPageLimit
     * 3 keeps three pages on each side of the current one attached.
     */
    @TargetApi(21)
    @Throws(IOException::class)
    fun openPdf(downloadfile: File) {
        if (downloadfile.exists()) {

            pdfDescriptor =
                ParcelFileDescriptor.open(downloadfile, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(pdfDescriptor!!)

            setupPageControls(pdfRenderer!!.pageCount)

            findViewById<ViewPager2>(R.id.pp_vp).adapter =
                PrintPreviewAdapters.PdfPageAdapter(this, pdfRenderer!!, false)

            findViewById<ViewPager2>(R.id.pp_vp).offscreenPageLimit = 3
        }
    }


    /**
     *
     * 退出页面的时候关闭pdf相关的数据
     */
    @Throws(IOException::class)
    private fun closePdfResources() {
        // The renderer reads from the descriptor, so it is closed first; either may be null if no
        // PDF was opened.
        pdfRenderer?.close()

        pdfDescriptor?.close()

    }

    override fun onDestroy() {
        try {
            // A close failure is only printed, so the timer is still cancelled and super.onDestroy
            // still runs.
            closePdfResources()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        timer?.cancel()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the device update is sent again each time.
        refreshPrintState()
    }

    /**
     * Created in onStart and cancelled and cleared in onStop, so polling runs only while the
     * activity is visible.
     */
    private var timer: Timer? = null

    /**
     * 请求打印机状态
     */
    private fun fetchPrinterState() {

        // With no iotName no request is made, and the HUD is not dismissed here.
        if (iotName != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                val request =
                    PrintApiClient.instance()
                        .iotApi()
                        .getPrinters(iotName!!)
                // The lambda handles a failed request by dismissing the HUD and logging and
                // toasting the code and message.
                val response = request.netSuspendRequestLambda(this@launch) { code, msg ->
                    progressHud.dismiss()
                    Log.e("PrintJobActivity", "请求获取打印机状态错误:code=${code},msg=${msg}")
                    Toast.makeText(this@PrinterSettingActivity, "获取打印机参数出错", Toast.LENGTH_SHORT).show()
                }

                if (response != null) {
                    val body = response.data
                    progressHud.dismiss()
                    // The response's content field is itself a JSON string, which is decoded again
                    // into PrinterListResponse; only a decoded code of 200 is used.
                    if (body != null && (body.content != null) && body.content!!.isNotEmpty()) {
                        val responseBody =
                            Gson().fromJson(
                                body.content,
                                PrinterListResponse::class.java
                            )
                        if (responseBody != null && responseBody.code == 200) {
                            // Picks the first printer whose name equals equipmentName; if none
                            // matches, nothing on screen changes.
                            val printer = responseBody.printers?.firstOrNull { it.name == equipmentName }
                            // The view updates are switched to the main thread, because this
                            // coroutine runs on the IO dispatcher.
                            withContext(Dispatchers.Main) {
                                if (printer != null) {
                                    if (!paperSizeLocked) {
                                        // "iso_a4_210x297mm" maps to a4 and "iso_a5_148x210mm" to
                                        // a5; any other state falls through to a4. For example, an
                                        // A5 printer with duplex on gives "A5" and "双面、A5".
                                        if (printer.checkState() == "iso_a4_210x297mm") {
                                            findViewById<AppCompatTextView>(R.id.sp_paper_tv).text =
                                                "A4"
                                            paperSize = "a4"
                                            if (duplexEnabled) {
                                                findViewById<AppCompatTextView>(R.id.pp_document_tv).text =
                                                    "双面、A4"
                                            } else {
                                                findViewById<AppCompatTextView>(R.id.pp_document_tv).text =
                                                    "单面、A4"
                                            }

                                        } else if (printer.checkState() == "iso_a5_148x210mm") {
                                            findViewById<AppCompatTextView>(R.id.sp_paper_tv).text =
                                                "A5"
                                            paperSize = "a5"
                                            if (duplexEnabled) {
                                                findViewById<AppCompatTextView>(R.id.pp_document_tv).text =
                                                    "双面、A5"
                                            } else {
                                                findViewById<AppCompatTextView>(R.id.pp_document_tv).text =
                                                    "单面、A5"
                                            }
                                        } else {
                                            findViewById<AppCompatTextView>(R.id.sp_paper_tv).text =
                                                "A4"
                                            paperSize = "a4"
                                            if (duplexEnabled) {
                                                findViewById<AppCompatTextView>(R.id.pp_document_tv).text =
                                                    "双面、A4"
                                            } else {
                                                findViewById<AppCompatTextView>(R.id.pp_document_tv).text =
                                                    "单面、A4"
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }

        }


    }


    override fun onStart() {
        super.onStart()
        // The first poll runs after 1000 ms and then every 2000 ms on the Timer's own thread; each
        // tick starts a new coroutine through fetchPrinterState.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                fetchPrinterState()
            }

        }, 1000L, 2000L)
    }

    override fun onStop() {
        super.onStop()
        // A cancelled Timer cannot be scheduled again, which is why onStart creates a new one each
        // time.
        timer?.cancel()
        timer = null
    }

    /**
     * 发送请求请求W-IOT打印机最新状态
     */
    private fun refreshPrintState() {
        // The update is sent only when the token, equipmentName and iotName are all non-empty;
        // otherwise the coroutine ends without a request.
        lifecycleScope.launch(Dispatchers.IO) {
            val token = TokenProvider()
            if (token != null && token.isNotEmpty() && equipmentName != null && equipmentName!!.isNotEmpty() && iotName != null && iotName!!.isNotEmpty()) {

                // The DeviceInfo with type "printer" is turned into JSON and sent as the payload
                // of an "UPDATE_DEVICE" action for this iotName.
                val body = DeviceInfo("printer", equipmentName!!, token)

                val requestJson = Gson().toJson(body)
                val request =
                    PrintApiClient.instance()
                        .iotApi()
                        .updateDevice(iotName!!, "UPDATE_DEVICE", requestJson)
                val response = request.netSuspendRequestLambda(this@launch) { code, msg ->
                    "更新打印机出错:$code,$msg".showToast()
                }
                // A success toast is shown only when the request returns a response; failures go
                // through the lambda above, which toasts the code and message.
                if (response != null) {
                    "更新打印机成功".showToast()
                }
            }
        }
    }
}
