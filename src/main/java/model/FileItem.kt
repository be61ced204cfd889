package model

/**
 * A file received from another app and kept in the download directory; isSelected marks the row
 * picked in select mode.
 */
class FileItem(val name: String, val path: String) {
    var isSelected: Boolean = false
}
