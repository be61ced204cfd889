/*
 * Classifies a bitmap or the first page of a PDF file as landscape or portrait, or returns 0 when
 * the caller passes portrait = false. Both methods use the same three-way rule, so an image and a
 * page of equal shape get the same code.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * 根据实际情况返回方向
 */
object PageOrientation {
    // 返回值：0 不区分方向，1 横向（宽大于高），2 纵向
    fun getBitmapOrientation(bitmap: Bitmap, portrait: Boolean): Int {
      // when compares portrait with each branch value, so with portrait true the second branch
      // matches only if width > height: 800x600 gives 1, 600x800 gives 2, and a square also gives
      // 2.
      return when (portrait) {
            false -> 0
            (bitmap.width > bitmap.height) -> 1
            else -> 2
        }
    }

    //注意：这里需要接受pdfRenderer打开
    fun getPdfOrientation(file: File, portrait: Boolean): Int {
        val fileDescriptor: ParcelFileDescriptor? =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        if (fileDescriptor != null) {
            PdfRenderer(fileDescriptor).run {
                // A PDF with no pages gets 0, the same code as "no orientation".
                if (pageCount <= 0) return 0
                val currentPageOpen = openPage(0)
                val res = when (portrait) {
                    false -> 0
                    (currentPageOpen.width > currentPageOpen.height) -> 1
                    else -> 2
                }
                currentPageOpen.close()
                close()
                fileDescriptor.close()
                return res
            }
        }
        return 0
    }
}
