package app.storage

import app.core.AppContextHolder
import java.io.File

/** Where the app keeps the files it downloads or receives (under its external files directory). */
object StoragePaths {

    fun downloadPath(): String {
        val context = AppContextHolder.appContext()
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "download")
        dir.mkdirs()
        return dir.absolutePath
    }

    /** The same directory with a trailing separator, for callers that append a file name. */
    fun downloadDir(): String = downloadPath() + File.separator

    /** Where scanned pages are saved before upload, with a trailing separator. */
    fun scanImageDir(): String = subDir("scan")

    /** Where the PDFs made from scanned pages are written, with a trailing separator. */
    fun getPdfDir(): String = subDir("pdf")

    /** Where the files of one print job are downloaded; emptied before each job. */
    fun printDir(): String = subDir("print")

    private fun subDir(name: String): String {
        val context = AppContextHolder.appContext()
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, name)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }
}
