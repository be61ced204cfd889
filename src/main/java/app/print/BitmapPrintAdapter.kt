/*
 * Prints a list of bitmaps by drawing each one, scaled to fit, onto its own A4-sized page of a PDF
 * that the print framework sends to the printer. The constructor fixes one page shape per bitmap,
 * and that shape is landscape when the bitmap is wider than it is tall. The framework first calls
 * onLayout, which opens a fresh PDF for the chosen attributes and reports the page count. It then
 * calls onWrite, which draws only the requested pages, writes the PDF to the given descriptor and
 * closes it. pageRects and mBitmapList share indices, so page i uses bitmap i.
 */
package app.print

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument

import java.io.FileOutputStream
import java.io.IOException

internal class BitmapPrintAdapter(
    private val mBitmapList: ArrayList<Bitmap>,
    private val doneCallback: Runnable?,
    private val mContext: Context
) : BasePrintAdapter() {

    private var pdfDocument: PdfDocument? = null
    private data class PageRect(val pageWidth: Int = 0, val pageHeight: Int = 0)
    /**
     * Holds one page size in points for each bitmap, in list order. The landscape case swaps the
     * A4 sides, so a 1200x800 bitmap gets an 841x595 page.
     */
    private val pageRects = arrayListOf<PageRect>()
    private var pageCount = 1

    init {
        var mediaSize = PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
        mBitmapList.forEach {
            if (it.width > it.height) {
                pageRects.add(PageRect(a4HeightPt, a4WidthPt))
                mediaSize = PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE
            } else {
                pageRects.add(PageRect(a4WidthPt, a4HeightPt))
                mediaSize = PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
            }
        }
    }


    // Scales the bitmap to the page width; if it is then too tall, scales it to the page height and centres it horizontally.
    private fun drawPage(page: PdfDocument.Page, i: Int) {
        val canvas = page.canvas
        val paint = Paint()
        val b = mBitmapList[i]
        val w = b.width
        val h = b.height
        val dw = pageRects[i].pageWidth
        // A 1000x2000 bitmap on a 595x841 page first gives s = 0.595 and a height of 1190. That is
        // too tall, so s becomes 841/2000 = 0.4205 and dx = (595 - 420.5) / 2 = 87.25.
        var s = dw / w.toFloat()

        var dx = 0f
        if (h * s > pageRects[i].pageHeight) {
            s = (pageRects[i].pageHeight) / h.toFloat()
            dx = (pageRects[i].pageWidth - w * s) / 2
        }
        val matrix = Matrix()
        matrix.postScale(s, s)
        // The translation is applied after scaling, so dx is in page points. There is no vertical
        // offset, so the image sits at the top of the page.
        matrix.postTranslate(dx, 0f)
        canvas.drawBitmap(b, matrix, paint)
    }

    /**
     * Page indices are zero-based and both range ends are inclusive; a page covered by overlapping
     * ranges is still drawn once, since each index is tested once.
     */
    private fun isPageInRanges(pageRanges: Array<PageRange>, page: Int): Boolean {
        for (pageRange in pageRanges) {
            if (page >= pageRange.start && page <= pageRange.end) return true
        }
        return false
    }

    override fun onLayout(
        oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: PrintDocumentAdapter.LayoutResultCallback?, metadata: Bundle?
    ) {

        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
            return
        }
        // Each layout builds a new document from the latest attributes and closes any document
        // left over from an earlier layout.
        pdfDocument?.close()
        pdfDocument = PrintedPdfDocument(mContext, newAttributes!!)
        pageCount = mBitmapList.size
        if (pageCount > 0) {
            val info = PrintDocumentInfo.Builder("print.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                .setPageCount(pageCount).build()
            // Passing true reports the layout as changed.
            callback!!.onLayoutFinished(info, true)
        } else {
            // An empty bitmap list fails layout instead of producing an empty PDF.
            callback!!.onLayoutFailed("Page count is zero.")
        }

    }

    override fun onWrite(
        pageRanges: Array<PageRange>?, destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?, callback: PrintDocumentAdapter.WriteResultCallback?
    ) {
        pageRanges?.let {
            for (i in 0 until pageCount) {
                if (isPageInRanges(it, i)) {
                    // Each page keeps its own index as its PDF page number, even when the ranges
                    // skip earlier pages.
                    val newPage = PdfDocument.PageInfo.Builder(
                        pageRects[i].pageWidth,
                        pageRects[i].pageHeight, i
                    ).create()
                    val page = pdfDocument!!.startPage(newPage)
                    // On cancel, the document is closed and cleared before anything has been
                    // written to the destination.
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
                // Runs whether or not writing succeeded, so a new document comes only from the
                // next onLayout.
                pdfDocument!!.close()
                pdfDocument = null
            }
            callback!!.onWriteFinished(pageRanges)
        }
    }

    companion object {
        /**
         * Converts mils (thousandths of an inch) to points at 72 per inch using integer division,
         * so the A4 size of 8270 x 11690 mils becomes 595 x 841 points.
         */
        val a4WidthPt = PrintAttributes.MediaSize.ISO_A4.widthMils * 72 / 1000
        val a4HeightPt = PrintAttributes.MediaSize.ISO_A4.heightMils * 72 / 1000
    }
}
