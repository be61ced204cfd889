/*
 * Defines the printing contract: render bitmaps to a PDF file, submit it as a job, poll the job's
 * state, and read printer capabilities, all as suspending calls.
 */
package app.print2

import android.graphics.Bitmap
import app.print.model.JobState
import app.print.model.PrintJob
import app.print.model.PrintJobSetting
import app.print.model.PrinterSelectSetting

interface PrintService {


    suspend fun writePdf(pages: List<Bitmap>): String

    /**
     * The callback receives the submitted job; a null result means the printer returned no job.
     */
    suspend fun printJob(
        printJob: PrintJobSetting,
        onPrintJob: (PrintJob) -> Unit
    ): PrintJob?


    suspend fun fetchJobStatus(printJob: PrintJob): JobState?

    suspend fun fetchPrinterInfo(
    ): PrinterSelectSetting
}
