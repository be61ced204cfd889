/*
 * Turns a file-scheme Uri into a File built from its path. Any other scheme, or a null path,
 * throws IllegalArgumentException.
 */
package app.uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    if (scheme != "file") throw IllegalArgumentException("Uri lacks 'file' scheme: $this")
    val path = path ?: throw IllegalArgumentException("Uri path is null: $this")
    return File(path)
}
