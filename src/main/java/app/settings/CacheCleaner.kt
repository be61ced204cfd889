/*
 * Reports the app's cache size as short text and empties the cache. The size is the byte total of
 * every file under the internal cache folder and, when present, the external one. Clearing deletes
 * each folder's contents but keeps the folders. A null context gives "0B" or does nothing.
 */
package app.settings

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache: its total size as text ("0B", "12.3KB", "4.5MB") and clearing it. Covers the
 * internal and the external cache folders.
 */
object CacheCleaner {

    fun size(context: Context?): String {
        if (context == null) return format(0L)
        return format(cacheDirs(context).sumOf { sizeOf(it) })
    }

    fun clear(context: Context?) {
        if (context == null) return
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /**
     * Picks the largest unit that reaches 1, with one decimal: 1536 bytes is 1.5 KB, so "1.5KB",
     * while 1023 bytes stays "1023B".
     */
    private fun format(bytes: Long): String {
        val kb = bytes / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        return when {
            gb >= 1 -> String.format(Locale.US, "%.1fGB", gb)
            mb >= 1 -> String.format(Locale.US, "%.1fMB", mb)
            kb >= 1 -> String.format(Locale.US, "%.1fKB", kb)
            else -> "${bytes}B"
        }
    }
}
