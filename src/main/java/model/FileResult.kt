package model

/**
 * Outcome of a file or folder action: action is the menu entry's string id, position the row it
 * was started from, extra the new name or the server's message.
 */
data class FileResult(
    val action: Int,
    val position: Int,
    val result: Boolean,
    val extra: String? = null,
)
