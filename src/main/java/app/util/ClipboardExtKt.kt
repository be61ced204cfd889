/*
 * Copies a string to the system clipboard as one plain-text clip.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun copyText(context: Context, text: String) {
    val clipboard =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The text also serves as the clip's label.
    val clipData = ClipData.newPlainText(text, text)
    clipboard.setPrimaryClip(clipData)
}
