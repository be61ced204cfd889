/*
 * Bottom sheet for choosing a destination folder: loadFolders rebuilds the FolderAdapter list from
 * the shared folder LiveData, and tapping a row passes that FolderItem to selectFolder and closes
 * the sheet.
 */
package app.filedialog

import android.content.Context
import app.databinding.RecyclerBinding
import app.viewmodel.CommentData
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.me.adapter.FolderAdapter
import dialog.BaseBottomSheetDialog
import model.FolderItem

/**
 * 文件夹选择的弹框
 */
class FolderSelectDialog(
    private val excludedId: String?,
    context: Context,
    val selectFolder: (FolderItem) -> Unit
) : BaseBottomSheetDialog<RecyclerBinding>(context) {
    /**
     * Set in onContentInflated; reading it in loadFolders before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FolderAdapter

    init {
        inflateContent(R.layout.dialog_control_file)
    }

    override fun onContentInflated() {
        adapter = FolderAdapter {
            selectFolder(it)
            dismiss()
        }
        binding.recycler.adapter = adapter
    }

    /**
     * 加载要显示的弹框
     */
    fun loadFolders() {
        adapter.data.clear()
        // 增加排除 ID 的适配
        if (!excludedId.isNullOrEmpty()) {
            adapter.addData(FolderItem("默认文件", "", "", ""))
        }
        // The !! throws if the folder list has not been loaded yet.
        val folders = CommentData.get().getComments().value!!
        // With excludedId "a" and folders a and b, only b follows the default entry.
        adapter.addData(folders.filter { it.id != excludedId }.toMutableList())
        show()
    }
}
