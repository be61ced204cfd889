package imaging

import android.graphics.Bitmap
import app.core.AppContextHolder
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a bitmap as a JPEG file into the app's pictures folder (under the given folder name) and
 * returns the file path; a missing bitmap or a failed write gives "".
 */
object BitmapSaver {

    fun save(dirName: String, bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        return try {
            val context = AppContextHolder.appContext()
            val root = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) ?: context.filesDir
            val dir = File(root, dirName)
            dir.mkdirs()
            val file = File(dir, "picture_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            ""
        }
    }
}
