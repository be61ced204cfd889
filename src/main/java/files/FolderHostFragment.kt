package files

import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.PlainRecyclerBinding
import app.viewmodel.CommentData
import app.viewmodel.GradeFileVm
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.adapter.MyFileFolderAdapter
import com.obvario.mrzy.ui.teacher.me.activity.GradeFileActivity

/**
 * "My folders": the add entry, the default folder and the user's own folders. Opening a folder
 * hands its id (null for the default folder) to onFolderOpen, or, when the system rebuilt this
 * page without it, to the host's openFolder.
 */
class FolderHostFragment(private val onFolderOpen: ((String?) -> Unit)? = null) :
    BaseFragment<PlainRecyclerBinding>(true) {

    private val viewModel: GradeFileVm by viewModels()

    private val adapter by lazy {
        MyFileFolderAdapter(viewModel, this) { folderItem ->
            (onFolderOpen ?: (requireActivity() as GradeFileActivity)::openFolder)(folderItem.id)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_personal_folder_file

    override fun initView() {
        adapter.addDefaultFolders()
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // Each load replaces the user's folders, after the two fixed entries.
        viewModel.personalFolderLive.observe(this) { folders ->
            CommentData.get().setComments(folders) // the folders a file may move to
            adapter.data.clear()
            adapter.addDefaultFolders()
            adapter.data.addAll(folders)
            adapter.notifyDataSetChanged()
        }
        viewModel.loadPersonalFolder()
    }

    companion object {
        fun newInstance(onFolderOpen: (String?) -> Unit): FolderHostFragment = FolderHostFragment(onFolderOpen)
    }
}
