/*
 * Prints an existing PDF file by first rasterising each of its pages into a bitmap and then
 * drawing those bitmaps onto A4 pages of a new PDF for the print framework. onLayout does the
 * rasterising and stores the bitmaps in pageBitmaps along with pageCount. onWrite later reads
 * both, so a layout must finish before any write. Errors opening or reading the file go to
 * errorCallback and leave the page count at zero, which fails the layout. Each write closes and
 * clears the output document, and the next onLayout recreates it.
 */
package app.print

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import android.util.Log

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

internal class PdfPrintAdapter(
    private val pdfPath: String,
    private val doneCallback: Runnable?,
    private val mContext: Context
) : BasePrintAdapter() {

    private var pdfDocument: PdfDocument? = null
    /**
     * Target page size in points, set on every layout to A4 portrait regardless of the requested
     * media size.
     */
    private var pageWidthPt: Int = 0
    private var pageHeightPt: Int = 0

    /**
     * Holds one rendered bitmap per source page, indexed by the same page numbers onWrite uses;
     * each layout replaces it.
     */
    private var pageBitmaps: MutableList<Bitmap>? = null
    private var pageCount = 1


    private fun drawPage(page: PdfDocument.Page, i: Int) {
        val canvas = page.canvas
        if (pageBitmaps == null)
            return
        val paint = Paint()
        val b = pageBitmaps!![i]
        val w = b.width
        val h = b.height
        // Scales by width only, so each bitmap fills the page width. For example, a
        // 3470-pixel-wide bitmap on a 595-point page gives an s of about 0.171.
        val s = pageWidthPt / w.toFloat()
        val matrix = Matrix()
        matrix.postScale(s, s)
        canvas.drawBitmap(b, matrix, paint)

    }

    private fun isPageInRanges(pageRanges: Array<PageRange>, page: Int): Boolean {
        for (pageRange in pageRanges) {
            if (page >= pageRange.start && page <= pageRange.end) return true
        }
        return false
    }

    override fun onLayout(
        oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?, callback: PrintDocumentAdapter.LayoutResultCallback?,
        metadata: Bundle?
    ) {
        pdfDocument?.close()
        pdfDocument = PrintedPdfDocument(mContext, newAttributes!!)
        // Same integer conversion from mils to points: 11690 * 72 / 1000 = 841 and 8270 * 72 /
        // 1000 = 595.
        pageHeightPt = PrintAttributes.MediaSize.ISO_A4.heightMils * 72 / 1000
        pageWidthPt = PrintAttributes.MediaSize.ISO_A4.widthMils * 72 / 1000

        if (cancellationSignal!!.isCanceled) {
            callback!!.onLayoutCancelled()
            return
        }
        // Resetting the count before reading makes any failure below end in onLayoutFailed instead
        // of reusing the count from an earlier layout.
        pageCount = 0
        try {
            // use saved pdf file path to open file
            var parcelFileDescriptor: ParcelFileDescriptor? =
                ParcelFileDescriptor.open(File(pdfPath),
                    ParcelFileDescriptor.MODE_READ_ONLY)
            var pdfRenderer: PdfRenderer? = null
            var page: PdfRenderer.Page? = null
            try {

            if (parcelFileDescriptor != null) {
                pdfRenderer = PdfRenderer(parcelFileDescriptor)
            }

            pageBitmaps = ArrayList()

            // A PDF with no pages leaves pageCount at zero, so its layout also fails.
            if (pdfRenderer!!.pageCount > 0) {
                pageCount = pdfRenderer.pageCount
                Log.i("PDFPrintAdapter", "onLayout: totalpages = $pageCount")
                //for each page to print, render it as Bitmap object
                for (i in 0 until pdfRenderer.pageCount) {
                    // A renderer allows only one open page at a time, so the previous page is
                    // closed before the next one is opened.
                    page?.close()
                    page = null
                    page = pdfRenderer.openPage(i)
                    // Page sizes are in points (1/72 inch), so multiplying by densityDpi / 72
                    // renders at screen density. For example, a 595-point page at 420 dpi gives
                    // 595 * 420 / 72 = 3470 pixels after integer division.
                    val bitmapWidth = page.width * mContext.resources.displayMetrics.densityDpi / 72
                    val bitmapHeight = page.height * mContext.resources.displayMetrics.densityDpi / 72
                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // A new ARGB_8888 bitmap starts transparent, so it is filled white first to
                    // give rendered pages a white background.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    val renderRect = Rect(0, 0, bitmapWidth, bitmapHeight)
                    // The clip rect covers the whole bitmap and no transform is given, so the page
                    // is scaled to fill the bitmap.
                    page.render(bitmap, renderRect, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pageBitmaps?.add(bitmap)
                }
            }
            } finally {
                // The page is closed before the renderer, since a renderer cannot be closed while
                // one of its pages is still open.
                page?.close()
                parcelFileDescriptor?.close()
                pdfRenderer?.close()
            }
        } catch (e: FileNotFoundException) {
            errorCallback?.invoke(e.toString())
            e.printStackTrace()
        } catch (e: IOException) {
            errorCallback?.invoke(e.toString())
            e.printStackTrace()
        }
        //report the layout result according to the page count
        if (pageCount > 0) {
            val info = PrintDocumentInfo.Builder("print.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pageCount).build()
            callback!!.onLayoutFinished(info, true)
        } else {
            //print content layout error notification
            callback!!.onLayoutFailed("Page count is zero.")
        }
    }

    override fun onWrite(
        pageRanges: Array<PageRange>?, destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?, callback: PrintDocumentAdapter.WriteResultCallback?
    ) {
        // Each selected index i is drawn from pageBitmaps[i] at the fixed A4 size and keeps i as
        // its PDF page number.
        pageRanges?.let {
            for (i in 0 until pageCount) {
                if (isPageInRanges(it, i)) {
                    val newPage = PdfDocument.PageInfo.Builder(
                        pageWidthPt,
                        pageHeightPt, i
                    ).create()
                    val page = pdfDocument!!.startPage(newPage)
                    // On cancel, the document is discarded before any output is written.
                    if (cancellationSignal!!.isCanceled) {
                        callback!!.onWriteCancelled()
                        pdfDocument!!.close()
                        pdfDocument = null
                        return
                    }
                    drawPage(page, i)
                    pdfDocument!!.finishPage(page)
                }
            }
            try {
                pdfDocument!!.writeTo(FileOutputStream(destination!!.fileDescriptor))
            } catch (e: IOException) {
                errorCallback?.invoke(e.toString())
                callback!!.onWriteFailed(e.toString())
                return
            } finally {
                // The document is closed and cleared on both success and failure, so every write
                // uses up the document built by the preceding layout.
                pdfDocument!!.close()
                pdfDocument = null
            }
            callback!!.onWriteFinished(pageRanges)
        }
    }
}
