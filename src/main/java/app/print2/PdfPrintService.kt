/*
 * Sends PDF documents to one IPP printer and queries it, all through a shared request client,
 * printerUri and userName. writePdf renders bitmaps into a timestamped PDF in the cache and
 * returns its path. printJob submits a PrintJobSetting whose filePath points at such a file,
 * records the returned job and notifies the caller. fetchJobStatus then polls a job by its URL.
 * fetchPrinterInfo reads the printer's media, orientation and sides capabilities into a
 * PrinterSelectSetting.
 */
package app.print2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.util.Log
import app.client.IppRequestClient
import app.lookup.getStringByType
import app.lookup.getValueByType
import app.print.model.JobState
import app.print.model.PrintJob
import app.print.model.PrintJobSetting
import app.print.model.PrinterSelectSetting
import ipp.IppPacketData
import ipp.attribute.IppEnum
import ipp.attribute.IppNames
import ipp.protocol.IppAttributeGroup
import ipp.protocol.IppGroup
import ipp.protocol.IppRequest
import ipp.protocol.IppValue
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URI

class PdfPrintService(
    var printerUri: URI,
    var context: Context,
) : PrintService {


    /**
     * The directory path is fixed when the service is constructed, so later changes to context do
     * not move it.
     */
    private val cacheDir = "${context.externalCacheDir?.absolutePath}/printer"

    /**
     * This name is sent as requesting-user-name on every request.
     */
    var userName = "printuser"
    var logEnabled = false

    /**
     * Entries are appended by printJob for each submission that returns a job group; nothing here
     * removes them.
     */
    val jobs = arrayListOf<PrintJob>()
    private val requestClient = IppRequestClient()

    override suspend fun writePdf(pages: List<Bitmap>): String {
        val cacheDirectory = File(cacheDir)
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs()
        }
        // The name comes from the current millis, so two calls in the same millisecond share a
        // path, and FileOutputStream then overwrites the earlier file.
        val filePath = "${cacheDir}/${System.currentTimeMillis()}.pdf"
        val file = File(filePath)
        if (!file.exists()) {
            file.createNewFile()
        }
        // use closes the stream, while the document itself must be closed separately after
        // writeTo.
        FileOutputStream(file).use { outputStream ->
            val pdf = buildPdf(pages)
            pdf.writeTo(outputStream)
            pdf.close()
        }
        return filePath
    }


    override suspend fun printJob(
        printJob: PrintJobSetting,
        onPrintJob: (PrintJob) -> Unit
    ): PrintJob? {
        // The job is added to jobs before the caller's callback runs, and neither happens when the
        // response carries no job group.
        return sendPrintJob(printJob) {
            jobs.add(it)
            onPrintJob.invoke(it)
        }
    }

    override suspend fun fetchJobStatus(printJob: PrintJob): JobState? {
        // A malformed jobUrl makes the URI constructor throw before any request is sent.
        val jobUri = URI(printJob.jobUrl)
        // 查看打印状态
        val request = IppRequest.getJobAttributes(
            jobUri
        ).attributes(
            IppNames.REQUESTING_USER_NAME
                .withValue(userName),
            IppNames.REQUESTED_ATTRIBUTES
                .withValues(
                    IppNames.JOB_URI.name,
                    arrayOf(
                        IppNames.JOB_ID.name,
                        IppNames.JOB_UUID.name,
                        IppNames.JOB_STATE.name,
                        IppNames.JOB_STATE_REASONS.name,
                        IppNames.JOB_MEDIA_SHEETS_COMPLETED.name
                    )
                )
        ).build()

        var data = IppPacketData(request)
        // The request goes to the printer URI; the job is identified by the job URI inside the
        // operation attributes.
        var response = requestClient.send(printerUri, data)
        log("打印任务属性 反馈：" + response)
        // Returns null when the response has no job attribute group.
        val group = response.packet.group(IppGroup.JOB) ?: return null
        val jobStatus = parseJobStatus(group)
        log("打印任务: " + jobStatus)
        return jobStatus
    }


    override suspend fun fetchPrinterInfo(): PrinterSelectSetting {
        var uri = printerUri
        val request = IppRequest.getPrinterAttributes(uri)
            .attributes(
                IppNames.REQUESTING_USER_NAME
                    .withValue(userName),
                IppNames.REQUESTED_ATTRIBUTES
                    .withValues(
                        IppNames.ATTRIBUTE_GROUP.name,
                        arrayOf(
                            IppNames.DEFAULT_MEDIA.name,
                            IppNames.MEDIA_SUPPORTED.name,
                            IppNames.MEDIA_SOURCE_SUPPORTED.name,
                            IppNames.ORIENTATION_SUPPORTED.name,
                            IppNames.MEDIA_READY.name,
                            IppNames.MEDIA_COL_SUPPORTED.name,
                            IppNames.SIDES_SUPPORTED.name,
                            IppNames.PRINTER_STATE.name,
                        )
                    )
            )
            .build()
        var data = IppPacketData(request)
        var response = requestClient.send(uri, data)
        val packet = response.packet

        val mediaSupported = arrayListOf<String>()
        val mediaSourceSupported = arrayListOf<String>()
        val orientationSupported = arrayListOf<IppValue>()
        val mediaColSupported = arrayListOf<IppValue>()
        val sidesSupported = arrayListOf<IppValue>()

        val printerGroup = packet.group(IppGroup.PRINTER)

        // When the printer group or the attribute is missing, the default media and the
        // media-ready status fall back to empty strings.
        val defaultMedia =
            (printerGroup?.get(IppNames.DEFAULT_MEDIA) as IppValue?)?.value?.toString()
                ?: ""
        val mediaReadyStatus = (printerGroup?.get(IppNames.MEDIA_READY) as IppValue?)?.value?.toString()
            ?: ""
        // Media names are flattened to strings, while orientation, media-col and sides keep their
        // raw IppValue entries; absent lists leave the collections empty.
        printerGroup?.list(IppNames.MEDIA_SUPPORTED)
            ?.map { it.value.toString() }
            ?.let { mediaSupported.addAll(it) }
        printerGroup?.list(IppNames.MEDIA_SOURCE_SUPPORTED)
            ?.map { it.value.toString() }
            ?.let { mediaSourceSupported.addAll(it) }
        printerGroup?.list(IppNames.ORIENTATION_SUPPORTED)
            ?.let { orientationSupported.addAll(it) }
        printerGroup?.list(IppNames.MEDIA_COL_SUPPORTED)
            ?.let { mediaColSupported.addAll(it) }
        printerGroup?.list(IppNames.SIDES_SUPPORTED)
            ?.let { sidesSupported.addAll(it) }

        // Arguments are positional, so this order must match the PrinterSelectSetting constructor.
        val printerSetting = PrinterSelectSetting(
            mediaSupported,
            mediaSourceSupported,
            orientationSupported,
            defaultMedia,
            mediaReadyStatus,
            sidesSupported,
            mediaColSupported
        )
        return printerSetting
    }

    /**
     * Each page is sized to its bitmap's pixel width and height and drawn with an identity matrix,
     * i.e. at the origin and unscaled. The caller owns the returned document and must close it.
     */
    internal fun buildPdf(pages: List<Bitmap>): PdfDocument {
        val pdfDocument = PdfDocument()
        for (page in pages) {
            val pageWidth = page.width
            val pageHeight = page.height
            val pageInfo = PdfDocument.PageInfo.Builder(
                pageWidth,
                pageHeight,
                1
            ).create()
            // Every page is created with page number 1.
            val startPage = pdfDocument.startPage(pageInfo)

            val matrix = Matrix()
            val paint = Paint()
            startPage.canvas.drawBitmap(page, matrix, paint)

            pdfDocument.finishPage(startPage)
        }

        return pdfDocument
    }

    /**
     * Messages are dropped unless logEnabled is set.
     */
    fun log(msg: String) {
        if (!logEnabled) return
        Log.d("PrinterImp", msg)
    }


    private fun parseJobStatus(jobGroup: IppAttributeGroup): JobState {
        val job = JobState(
            jobGroup.getStringByType(IppNames.JOB_URI.name),
            jobGroup.getStringByType(IppNames.JOB_ID.name),
            jobGroup.getValueByType(IppNames.JOB_STATE.name).let {
                // A job-state that is missing or not an IppEnum falls back to 7.
                it as? IppEnum
            }?.value ?: 7,
            jobGroup.getStringByType(IppNames.JOB_STATE_REASONS.name),
            jobGroup.getStringByType(IppNames.JOB_UUID.name),
            jobGroup.getStringByType(IppNames.JOB_MEDIA_SHEETS_COMPLETED.name),
        )
        return job
    }

    /**
     * Unlike parseJobStatus, this reads job-state as a string and ignores sheets completed.
     */
    private fun parseJob(jobGroup: IppAttributeGroup): PrintJob {
        val job = PrintJob(
            jobGroup.getStringByType(IppNames.JOB_URI.name),
            jobGroup.getStringByType(IppNames.JOB_ID.name),
            jobGroup.getStringByType(IppNames.JOB_STATE.name),
            jobGroup.getStringByType(IppNames.JOB_STATE_REASONS.name),
            jobGroup.getStringByType(IppNames.JOB_UUID.name)
        )

        return job
    }

    private fun sendPrintJob(
        setting: PrintJobSetting,
        onPrintJob: (printJob: PrintJob) -> Unit
    ): PrintJob? {
        var notify = onPrintJob
        var data: IppPacketData
        // The PDF's bytes are streamed as the document data that follows the IPP attributes in the
        // packet.
        var inputStream = FileInputStream(File(setting.filePath))

        // Requesting user and document format go in the operation group; copies, number-up, media
        // and sides go in the job group.
        var request = IppRequest.printJob(printerUri)
            .attributes(
                IppNames.REQUESTING_USER_NAME.withValue(userName),
                IppNames.DOCUMENT_FORMAT.withValue("application/pdf")
            )
            .jobAttributes(
                IppNames.COPIES.withValue(setting.copies),
                IppNames.NUMBER_UP.withValue(setting.paperNumberUp),
                IppNames.MEDIA.withValue(setting.paperSize),
                IppNames.SIDES.withValue(
                    when (setting.duplexd) {
                        // duplexd 1 maps to short-edge, 2 to long-edge, and any other value, such
                        // as 0, to one-sided.
                        1 -> "two-sided-short-edge"
                        2 -> "two-sided-long-edge"
                        else -> "one-sided"
                    }
                )
            )
            .build()

        data = IppPacketData(request, inputStream)
        val response = requestClient.send(printerUri, data)
        log("发起打印 反馈 : " + response)
        val group = response.packet.group(IppGroup.JOB)
        // When the response lacks a job group, the callback is skipped and null is returned.
        val printJob = group?.let { parseJob(it) }
        printJob?.let { notify.invoke(it) }
        return printJob
    }

    companion object
}
