/*
 * Bottom sheet of actions for one folder at a given list position; showActions hands the action
 * string ids to the adapter and shows the sheet. Delete opens a confirmation dialog and rename
 * opens an UpdateNameDialog, and both pass the action id, position and folder id on to
 * GradeFileVm.
 */
package app.filedialog

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding.RecyclerBinding
import app.dialog.TipDeleteIdentityDialog
import app.viewmodel.GradeFileVm
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.me.adapter.FileAdapter
import dialog.BaseBottomSheetDialog
import model.FolderItem

class FileControlDialog(
    private val manager: FragmentManager,
    private val folder: FolderItem,
    private val position: Int,
    private val viewModel: GradeFileVm,
    context: Context
) : BaseBottomSheetDialog<RecyclerBinding>(context) {
    /**
     * This is set only in onContentInflated; calling showActions before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FileAdapter

    init {
        inflateContent(R.layout.dialog_control_file)
    }

    fun showActions(data: List<Int>) {
        adapter.addData(data)
        show()
    }

    override fun onContentInflated() {
        adapter = FileAdapter { k->
            when (k) {
                R.string.textDeleteFolder -> {
                    TipDeleteIdentityDialog(
                        content = "是否存在删除文件夹",
                        confirmText = "确认"
                    ) { dialog ->
                        viewModel.deleteFolder(k, position, folder.id)
                        dialog.dismiss()
                    }.show(manager)
                }

                R.string.textUpdateFolderName -> {
                    UpdateNameDialog(
                        initialName = folder.name,
                        skipValidation = true
                    ) {fileName->
                        viewModel.updateSpaceName(k, position, folder.id,fileName)
                    }.show(manager)

                }
            }
            // The sheet closes after any click, ids with no branch included, while a dialog it
            // opened stays up.
            dismiss()
        }
        binding.recycler.adapter = adapter
        binding.emptyText.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
