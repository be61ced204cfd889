/*
 * Takes a print request from the web layer (image URLs, base64 images or PDF URLs) and either
 * passes it to SmartDeviceManager or fetches the data itself and prints it. startPrint opens a
 * ClassFilter picker on the main thread. Smart devices get the joined list; other devices go to
 * printImages, which empties the print directory, decodes base64 data or downloads each URL into
 * that directory, then hands off to processFile. processFile reads the whole directory and prints
 * through IppPrinterManager or, when the count is 0, through PrintJobLauncher. The shared enabled
 * flag is false while a job runs, and printImages refuses new requests until a callback sets it
 * back to true.
 */
package app.scan3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import app.bridge.DeviceUseReporter
import app.bridge.FileDownloader
import com.google.gson.Gson
import app.pdf.PageOrientation
import app.print.PrintJobLauncher
import app.settings.FileUtils
import app.storage.StoragePaths
import com.obvario.mrzy.ui.teacher.home.scan.entity.UseStatisticEntity
import devicescan.ClassFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smartdevice.SmartDeviceManager
import java.io.File

/**
 * Implementing DeviceUseReporter supplies the sendDeviceUseClick call used by reportPrintUsage.
 */
class JsPrintManager(val context: Context) :DeviceUseReporter{

    /**
     * The downloader is a shared instance, so loadFilePaths has to be called before
     * enqueueDownloads on every request.
     */
    private val downloadManager = FileDownloader.getInstance()
    /**
     * Starts true, so the first request is accepted.
     */
    private var enabled= true

    /**
     * rotate is captured only so that onPages can put it into the usage report; the callers pass
     * orientation to the print calls separately.
     */
    fun createPrintView(rotate: Boolean): IppPrinterManager {
        return IppPrinterManager(context).apply {
            onStart = {
                enabled = false
            }

            onError = {
                enabled = true
            }

            onCancel = {
                enabled = true
            }

            // Each progress update keeps the flag false, even if an earlier callback had set it to
            // true.
            onProgress = { printReaded ->
                enabled = false
            }

            // A paused job sets the flag to true, so printImages accepts another request while the
            // pause lasts.
            onPause = {
                enabled = true
            }


            // Only a completed IPP job sends a usage report, and it passes numPDF on unchanged;
            // the print directory is then deleted.
            onPages = { numPDF ->
                reportPrintUsage(numPDF, rotate)
                enabled = true
                val checkDir = File(StoragePaths.printDir())
                FileUtils.deleteRecursively(checkDir)
            }

        }
    }

    /**
     * System-print path: start, error and finish move the flag the same way as createPrintView,
     * but finishing sends no usage report.
     */
    fun createPdfPrinter(): PrintJobLauncher{
        return PrintJobLauncher().setOnStartCallback { enabled = false }
                        .setErrorCallback { enabled = true }
                        .setOnFinishCallback {
                                enabled = true
                                val checkDir = File(StoragePaths.printDir())
                                FileUtils.deleteRecursively(checkDir)
                        }
    }

    /**
     * processFile prints every file it finds in this directory, so it has to be emptied before new
     * files arrive.
     */
    private fun clearCache() {
        val checkDir = File(StoragePaths.printDir())
        FileUtils.deleteRecursively(checkDir)
    }

    private fun printImages(deviceUrl: String, type: String, filePaths: Array<String>?, count: Int,rotate:Boolean) {
        // A null or empty list, or a job still running, returns without touching the flag or the
        // cache.
        if (filePaths.isNullOrEmpty() || !enabled){
            Log.d("tag","打印地址是空")
            return
        }
        // This has to come before downloading, otherwise files from the previous request would be
        // printed again.
        clearCache() // 下载之前清理之前的缓存
        if (type == "base64") {
            // 获得已经是base64的字符串
            printBase64Images(deviceUrl, filePaths, count,rotate)
        } else {
            // Maps each target file name to its URL; the extension chosen here later picks the
            // branch in processFile.
            val downloadFileTasks = HashMap<String, String>()
            when (type) {
                "jpg", "jpeg", "png" -> {
                    for (path in filePaths) {
                        // The name is the first 8 characters of a random UUID, e.g.
                        // "3f2a9c1e.jpg"; "png" and "jpeg" requests are also saved as .jpg.
                        val fileName = "${java.util.UUID.randomUUID().toString().substring(0..7)}.jpg"
                        downloadFileTasks[fileName] = path
                    }
                }
                else -> {
                    for (path in filePaths) {
                        // Every type other than the three image types, including "pdf", is saved
                        // with a .pdf extension.
                        val fileName = "${java.util.UUID.randomUUID().toString().substring(0..7)}.pdf"
                        downloadFileTasks[fileName] = path
                    }
                }
            }
            downloadManager.loadFilePaths(downloadFileTasks)
            downloadManager.enqueueDownloads(StoragePaths.printDir(), object : FileDownloader.DownloadListener {
                // Only the extension of the finished file is used; processFile then works on the
                // directory contents, not on this single file.
                override fun onComplete(file: File, resultTaskMap: HashMap<String, FileDownloader.DownloadTask>) {
                    Log.d("tbg", "onDownloadSuccess")
                    // 下载完成，打印文件
                    processFile(deviceUrl, file, count,rotate)
                }

                override fun onProgress(progress: Int) {
                    Log.d("tbg", "progress $progress")
                }

                // A failed download is only logged; no print starts.
                override fun onError(e: Exception) {
                    Log.d("tbg", "onDownloadFailed ", e)
                }
            })
        }
    }

    /**
     * jpg prints every file in the print directory as one bitmap job. pdf starts a separate job
     * for each matching file. Any other extension copies images from a fixed directory into the
     * gallery and deletes them.
     */
    private fun processFile(deviceUrl: String, file: File, count: Int,rotate:Boolean) {
        val path = file.absolutePath
        val ext = path.substringAfterLast(".")
        if (ext == "jpg") {
            val bitmaps = ArrayList<Bitmap>()
            val checkDir = File(StoragePaths.printDir())

            // If the directory is missing or empty, the flag is reset because no job will start.
            if (checkDir.exists() && checkDir.isDirectory) {
                val files = checkDir.listFiles()
                if (files.isNullOrEmpty()){
                    enabled=true
                    return
                }

                for (fileCheck in files) {
                    try {
                        val filepath = fileCheck.path
                        // Each file in the directory is decoded; exceptions are printed and the
                        // loop moves on to the next file.
                        val bitmap = BitmapFactory.decodeFile(filepath)
                        bitmaps.add(bitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }else{
                enabled=true
                return
            }

            // count is the copy number chosen in the picker; 0 selects the system print dialog
            // instead of a direct job.
            if (count!=0){
                val printView = createPrintView(rotate)
                // The orientation comes from the first bitmap only and applies to the whole batch.
                val orientation = PageOrientation.getBitmapOrientation(bitmaps[0],rotate)
                printView.printBitmaps(deviceUrl, bitmaps, count, orientation)
            } else {
                // 系统打印
                val pdfPrinter = createPdfPrinter()
                pdfPrinter.printBitmaps(context, bitmaps)
            }

        } else if (ext == "pdf") {
            val checkDir = File(StoragePaths.printDir())
            if (checkDir.exists() && checkDir.isDirectory) {
                val files = checkDir.listFiles()
                if (files.isNullOrEmpty()){
                    enabled=true
                    return
                }

                for (fileCheck in files) {
                    val filepath = fileCheck.path
                    // Paths are matched by substring, and each match creates its own printer and
                    // job, so three PDFs lead to three jobs.
                    if (filepath.contains("pdf")) {
                        if (count!=0){
                            val printView = createPrintView(rotate)
                            val orientation = PageOrientation.getPdfOrientation(fileCheck,rotate)
                            printView.printPdf(deviceUrl, fileCheck.path, count, orientation)
                        } else {
                            // 系统打印
                            val pdfPrint = createPdfPrinter()
                            pdfPrint.printPdf(context , fileCheck)
                        }
                    }
                }
            }else{
                enabled=true
                return
            }


        } else {
            // Each image is inserted into MediaStore, scanned so the gallery sees it, and then
            // deleted from this directory.
            val directory = File("/storage/emulated/0/Android/data/com.obvario.mrzy/files/Download/DownloadImage/")
            val files = directory.listFiles()
            files?.forEach { file ->
                val bitmap = BitmapFactory.decodeFile(file.path)
                MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, file.name, file.name)
                MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
                file.delete()
            }
        }
    }

    // 打印base64图片
    private fun printBase64Images(deviceUrl: String, filePaths: Array<String>, count: Int, rotate:Boolean) {
        // Each entry holds base64 image data, not a path; entries that decode to no bytes are
        // skipped.
        val bitmaps = ArrayList<Bitmap>()
        for (path in filePaths) {
            val bytes = Base64.decode(path, Base64.NO_WRAP)
            if (bytes.isNotEmpty()) {
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // One entry that cannot be decoded ends the whole request, so nothing is printed.
                if (bitmap == null) {
                    return
                }
                bitmaps.add(bitmap)
            }
        }

        // If there are no bitmaps, the flag is reset since no job starts.
        if (bitmaps.isEmpty()){
            enabled = true
            return
        }
        if (count == 0) {
            // 系统打印
            createPdfPrinter().printBitmaps(context, bitmaps)
            return
        }
        val printView = createPrintView(rotate)
        // The orientation is always 1 here; it is not computed from the bitmap as in processFile.
        printView.printBitmaps(deviceUrl, bitmaps, count, 1)
    }



    //打印上报
    private fun reportPrintUsage(
        numPDF: Int,
        rotate: Boolean
    ) {
        // The report sends the ordinal, and PRINT sits third in ScanMode, so the value is 2.
        val scanScene: ScanMode = ScanMode.PRINT
        // One is added to the page value from onPages, e.g. onPages(2) reports 3.
        val scanCount =numPDF + 1
        val deviceId = JSScanProcessManager.getInstance().deviceUuid
        val deviceName = JSScanProcessManager.getInstance().deviceName
        val scanPath = JSUtilFileManager.getInstance().bucketPath
        val scanTime = System.currentTimeMillis()
        val useStatistic = UseStatisticEntity(
            scanScene.ordinal,
            scanCount,
            deviceId,
            deviceName,
            scanPath,
            rotate,
            0,
            0,
            scanTime
        )
        // Gson serializes the entity, which is sent as event 4007 together with the current device
        // name and UUID.
        val json = Gson().toJson(useStatistic)
        sendDeviceUseClick(4007,  json, "打印结束", JSScanProcessManager.getInstance().deviceName, JSScanProcessManager.getInstance().deviceUuid)
    }

    //    pdf,jpg
    fun startPrint(
        type:String,
        data: Array<String>,
        extra: String,
        ) {
        // Launched on the main dispatcher because the picker is UI.
        CoroutineScope(Dispatchers.Main).launch {
            // num becomes the copy count; pageSize and the device name are used only on the
            // smart-device path.
            ClassFilter(this, context){ dialog, pageSize, devicesInfo, num, multipage, rotate ->
                if (devicesInfo.isSmart) {
                    // Any type other than the three image types, "base64" included, is sent as
                    // "pdf".
                    val realType = when (type) {
                        "png", "jpg", "jpeg" -> "image"
                        else -> "pdf"
                    }
                    // The entries go out as one string, e.g. ["a","b"] becomes "a,b".
                    val files = data.joinToString(",")
                    SmartDeviceManager.getInstance().doPrint(files,realType, rotate,  pageSize, num, devicesInfo.deviceName,devicesInfo.fromWhere)
                }else{
                    printImages(devicesInfo.deviceUrl, type, data,num,rotate)
                }
                // The dialog is dismissed right after dispatch; downloading and printing carry on
                // asynchronously.
                dialog.dismiss()
            }.show(data.toList())
        }
    }

}
