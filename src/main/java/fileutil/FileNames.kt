/*
 * Extension returning the text after the file name's last dot, or empty.
 */
package fileutil

import java.io.File

fun File.nameWithoutExtension(): String {
    return this.name.substringAfterLast('.', "")
}
