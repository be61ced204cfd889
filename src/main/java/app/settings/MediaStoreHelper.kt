package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import api.ApiHolder
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Saves album pictures and videos where the gallery finds them: downloads the url (or writes the
 * bitmap) into the app's pictures or movies folder and has the media scanner index the file.
 * Returns the saved path, or null when the download or the write failed. Blocking: call it off
 * the main thread.
 */
object MediaStoreHelper {

    fun saveImage(context: Context, url: String): String? =
        download(context, url, Environment.DIRECTORY_PICTURES, "jpg")

    fun saveVideo(context: Context, url: String): String? =
        download(context, url, Environment.DIRECTORY_MOVIES, "mp4")

    fun saveBitmap(context: Context, bitmap: Bitmap): String? {
        return try {
            val file = newFile(context, Environment.DIRECTORY_PICTURES, "png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            scan(context, file)
        } catch (e: Exception) {
            null
        }
    }

    private fun download(context: Context, url: String, dir: String, defaultExt: String): String? {
        return try {
            val ext = url.substringAfterLast('/').substringAfterLast('.', defaultExt)
                .substringBefore('?').ifEmpty { defaultExt }
            val file = newFile(context, dir, ext)
            URL(ApiHolder.mediaOf(url)).openStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            scan(context, file)
        } catch (e: Exception) {
            null
        }
    }

    private fun newFile(context: Context, dir: String, ext: String): File {
        val folder = context.getExternalFilesDir(dir) ?: File(context.filesDir, dir)
        folder.mkdirs()
        return File(folder, "mrzy_${System.currentTimeMillis()}.$ext")
    }

    private fun scan(context: Context, file: File): String {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
        return file.absolutePath
    }
}
