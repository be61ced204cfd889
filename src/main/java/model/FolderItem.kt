package model

/**
 * A folder in the file lists: one of the user's own folders (from getMyFileSpace), or a class's
 * or the school's folder that the screens add themselves. iconRes is the icon those fixed entries
 * show; isChecked marks the row picked in selection mode.
 */
data class FolderItem(
    var name: String,
    val id: String? = null,
    val openId: String? = null,
    var createTime: String? = null,
    val classId: String? = null,
    val extraData: String? = null,
    val iconRes: Int = 0,
) {
    var isChecked: Boolean = false

    fun updateName(name: String) {
        this.name = name
    }
}
