/*
 * Starts an Android print job for either a list of bitmaps or a PDF file, building the print
 * attributes and handing an adapter to PrintManager. Callers set optional start, finish and error
 * lambdas through chained setters. These lambdas are copied into each new adapter when a print
 * method runs, so setting them later does not affect a job already started. Both methods request
 * colour and no margins; bitmap jobs take their orientation from the first bitmap, while PDF jobs
 * always request A4.
 */
package app.print

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.print.PrintAttributes
import android.print.PrintManager

import java.io.File

/**
 * Class is intended to launch standard android print activity with "printable" document.
 */
@Suppress("unused")
class PrintJobLauncher() {

    private var onStartCallback: (() -> Unit)? = null
    private var onFinishCallback: (() -> Unit)? = null
    private var errorCallback: ((error: String) -> Unit)? = null

    /**
     * Returns this so setters can be chained before a print call.
     */
    fun setOnStartCallback(callback: (() -> Unit)?): PrintJobLauncher {
        onStartCallback = callback
        return this
    }

    fun setOnFinishCallback(callback: (() -> Unit)?): PrintJobLauncher {
        onFinishCallback = callback
        return this
    }

    fun setErrorCallback(callback: ((error: String) -> Unit)?): PrintJobLauncher {
        errorCallback = callback
        return this
    }


    /**
     * [bitmapList]  can be filled with bitmap images, which need to be printed.
     * @see [PrintManager]
     * @see [PrintAttributes]
     */
    fun printBitmaps(context: Context, bitmapList: ArrayList<Bitmap>) {
        var mediaSize = PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
        // Only the first bitmap decides the requested orientation; an empty list keeps portrait,
        // and its adapter then fails layout.
        if (bitmapList.isNotEmpty()) {
            bitmapList[0].let {
                mediaSize = if (it.width > it.height) {
                    PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE
                } else {
                    PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
                }
            }
        }
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val builder: PrintAttributes.Builder = PrintAttributes.Builder()
            .setMediaSize(mediaSize)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
        val bitmapPrintAdapter = BitmapPrintAdapter(bitmapList, null, context).apply {
            this.onStartCallback = this@PrintJobLauncher.onStartCallback
            this.onFinishCallback = this@PrintJobLauncher.onFinishCallback
            this.errorCallback = this@PrintJobLauncher.errorCallback
        }
        // The job name includes the current time in milliseconds, so jobs started in different
        // milliseconds get distinct names.
        printManager.print("print job ${System.currentTimeMillis()}", bitmapPrintAdapter, builder.build())
    }

    /**
     * [file] is an actual file located on device file system.
     * @see [PrintManager]
     * @see [PrintAttributes]
     */
    @SuppressLint("ServiceCast")
    fun printPdf(context: Context, file: File) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val builder: PrintAttributes.Builder = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
        val pdfPrintAdapter = PdfPrintAdapter(file.absolutePath, null, context).apply {
            this.onStartCallback = this@PrintJobLauncher.onStartCallback
            this.onFinishCallback = this@PrintJobLauncher.onFinishCallback
            this.errorCallback = this@PrintJobLauncher.errorCallback
        }
        printManager.print("print job ${System.currentTimeMillis()}", pdfPrintAdapter, builder.build())
    }
}
