/*
 * Shows the details of one print job. onCreate reads the job id from the launching intent and
 * builds a progress HUD. loadPrintJob fetches the job on the IO dispatcher, parses its JSON
 * content into a PrintJobDetail and passes it to bindPrintJob on the main thread. bindPrintJob
 * fills the text views and sets up a ViewPager2 preview: image jobs page through comma-separated
 * URLs, while PDF jobs are downloaded to a temporary file and rendered by openPdf. The descriptor
 * and renderer that openPdf opens are kept in fields so that onDestroy can release them through
 * closeRenderer.
 */
package com.obvario.mrzy.iot.print

import adapter.PrintPreviewAdapters
import android.annotation.TargetApi
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import api.netSuspendRequestLambda
import api.PrintApiClient
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.kaopiz.kprogresshud.KProgressHUD
import app.storage.StoragePaths
import login.DownloadListener
import login.DownloadService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import response.ApiResult
import model.PrintJobDetail
import model.PrintJobItem
import com.obvario.smartIot.model.DeviceLog
import com.obvario.mrzy.R
import com.gyf.immersionbar.ImmersionBar
import app.util.showToast
import java.io.File
import java.io.IOException

class PrintJobDetailActivity : AppCompatActivity() {
    /**
     * Set only by openPdf, so it stays null for image jobs or when no PDF was opened.
     */
    var fileDescriptor: ParcelFileDescriptor? = null
    var renderer: PdfRenderer? = null

    /**
     * Closes the renderer before the descriptor it reads from, and skips either one that is null.
     * An IOException from either close propagates to onDestroy.
     */
    @Throws(IOException::class)
    private fun closeRenderer() {
        if (renderer != null) {
            renderer!!.close()
        }
        if (fileDescriptor != null) {
            fileDescriptor!!.close()
        }
    }

    /**
     * Assigned in onCreate. The toolbar listener registered just before that reads it only on
     * click, and by then it is set.
     */
    lateinit var hud: KProgressHUD

    private fun loadPrintJob(id: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            val responseBodyCall =
                PrintApiClient.instance().iotApi().getPrintJob(id)
            // A failed request shows a toast with the code and message and yields null, which ends
            // the coroutine with nothing bound.
            val response: ApiResult<*>? = responseBodyCall.netSuspendRequestLambda(this) { code, message ->
                "获取打印日志出错:$code,$message".showToast()
            }
            if (response != null) {
                "更新打印任务成功".showToast()
                // 显示打印日志
                val res = response.data as DeviceLog?
                if (res != null) {
                    // Keeps the log entry's id, log text and time, and takes the job fields from
                    // its content string.
                    val item = PrintJobItem(res.id, res.log, res.time)
                    // When the content is null or empty, the screen is left unbound.
                    if (!res.content.isNullOrEmpty()) {
                        // Malformed JSON prints the stack trace and leaves the coroutine through
                        // return@launch, so nothing is shown.
                        val detail: PrintJobDetail = try {
                            Gson().fromJson(res.content, PrintJobDetail::class.java)
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            return@launch
                        }
                        item.detail = detail
                        // Views may only be changed on the main thread, so binding switches away
                        // from the IO dispatcher.
                        withContext(Dispatchers.Main) {
                            bindPrintJob(item)
                        }
                    }
                }
            }
        }
    }

    @TargetApi(21)
    @Throws(IOException::class)
    fun openPdf(file: File) {
        // A missing file does nothing, and the fields keep whatever they held before.
        if (file.exists()) {
            fileDescriptor =
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(fileDescriptor!!)
            findViewById<ViewPager2>(R.id.viewPager).adapter =
                PrintPreviewAdapters.PdfPageAdapter(this, renderer!!, true)
            // Keeps up to three pages on each side of the current page laid out.
            findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 3
        }
    }

    private fun bindPrintJob(item: PrintJobItem?) {
        val detail = item?.detail
        // Binds only when both the item and its parsed detail exist.
        if (item != null && detail != null) {
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvJobId).text = detail.jobId.toString()
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDocumentName).text = detail.documentName
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvPageCount).text = "${detail.pageCount} 页"
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvCopies).text = "${detail.copies} 份"
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvColorMode).text = detail.colorMode?.uppercase()
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvOrientation).text = detail.orientation
            // Matching is case-insensitive, so "IMAGE" and "image" get the same label. The preview
            // choice below compares exactly, so only lowercase "image" or "pdf" gets a preview.
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvFileType).text = when (detail.fileType.lowercase()) {
                "image" -> "图片"
                "pdf" -> "PDF"
                else -> detail.fileType
            }
            // Strips every backslash, so C:\docs\a.pdf is shown as C:docsa.pdf.
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvFilePath).text = detail.filePath?.replace("\\", "")
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvPrinterName).text = detail.printerName
            // Only the exact string "1" shows "no" (single-sided). Any other value, including
            // null, shows "yes".
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDuplex).text = if (detail.sides == "1") "否" else "是"
            // The size is lowercased first, so "A4" and "a4" both get the A4 label with its
            // dimensions. Unknown sizes are shown unchanged.
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvPaperSize).text = when (detail.paperSize.lowercase()) {
                "a3" -> "A3（420mm×297mm）"
                "a4" -> "A4（210mm×297mm）"
                "a5" -> "A5（210mm×148mm）"
                else -> detail.paperSize
            }
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvStatus).text = detail.status
            if (detail.fileType == "image") {
                // "u1,u2" yields two pages. An empty fileUrl yields a single empty entry.
                val images = detail.fileUrl.split(",").toList()
                findViewById<ViewPager2>(R.id.viewPager).adapter =
                    PrintPreviewAdapters.ImageListAdapter(this, images, true)
                findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {}
                )
            } else if (detail.fileType == "pdf") {

                // 下载并预览PDF文档
                val pdf = File(StoragePaths.downloadDir(), "temp.pdf")
                // Every job reuses the same file name, so an earlier download is removed before
                // the new one starts.
                if (pdf.exists()) {
                    pdf.delete()
                }
                hud?.show()  // 开始下载,更新状态
                DownloadService.download(this, detail.fileUrl, "temp.pdf", "iot", object :
                    DownloadListener {
                    override fun start() {
                    }

                    override fun onProgress(progress: Int) {
                        // The HUD's maximum was set to 100 in onCreate.
                        hud?.setProgress(progress)
                    }

                    // The HUD is dismissed before opening. An IOException is only printed, and the
                    // pager is left without a PDF adapter.
                    override fun onComplete(file: File) {
                        println("文件下载成功")
                        hud?.dismiss()
                        try {
                            openPdf(file)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    // Hides the HUD and shows a toast; no preview is set.
                    override fun onError(error: Throwable) {
                        println("文件下载出错：${error.message}")
                        hud?.dismiss()
                        "文件下载出错".showToast()
                    }

                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_job_detail)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(
            findViewById<Toolbar>(
                R.id.toolbar
            )
        )
            .init()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Hides a visible HUD before the screen closes.
            if (hud.isShowing) {
                hud.dismiss()
            }
            finish()
        }
        // 初始化
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("请稍等")
            .setMaxProgress(100)
        val intent = intent
        if (intent != null) {
            // -1 stands for an absent extra; in that case nothing loads and the views keep their
            // layout defaults.
            val id: Int = intent.getIntExtra("id", -1)
            if (id != -1) {
                loadPrintJob(id)
            }
        }
    }

    override fun onDestroy() {
        try {
            // A failed close is only printed, so super.onDestroy still runs.
            closeRenderer()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}
