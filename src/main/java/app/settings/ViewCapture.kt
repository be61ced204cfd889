package app.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a laid-out view into a bitmap (for sharing an invitation card), optionally saves it to
 * the gallery first, then hands the bitmap to the callback.
 */
object ViewCapture {

    fun capture(view: View, save: Boolean = false, callback: (Bitmap) -> Unit) {
        val width = if (view.width > 0) view.width else 1
        val height = if (view.height > 0) view.height else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        if (save) {
            MediaStoreHelper.saveBitmap(view.context, bitmap)
        }
        callback(bitmap)
    }
}
