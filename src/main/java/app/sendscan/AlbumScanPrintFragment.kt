/*
 * Lists personal album folders and sends a tapped folder either to the print screen or to the
 * activity-shared MyAlbumVm. initView reads the "is_print" flag, sets the adapter mode and adds a
 * default folder. It then observes the personal-folder LiveData and only after that requests the
 * folders, so each delivered list is appended to the adapter.
 */
package app.sendscan

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.RecyclerBinding2
import app.teacher.vm.MyAlbumVm
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.PrintFileActivity
import com.obvario.mrzy.ui.teacher.home.adapter.FolderAdapter
import model.FolderItem

class AlbumScanPrintFragment(@LayoutRes private val layoutRes: Int = R.layout.fragment_album_scan_print) : BaseFragment<RecyclerBinding2>() {
    companion object {
        fun newInstance(isPrint: Boolean) = AlbumScanPrintFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_print",isPrint)
            }
        }
    }
    private var isPrint: Boolean = false
    override fun getLayoutId(): Int = layoutRes
    /**
     * Scoped to the activity, so every fragment in the same activity that asks this way gets the
     * same MyAlbumVm and sees what setFolder changes.
     */
    private val gradeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyAlbumVm::class.java)
    }
    private val folderAdapter: FolderAdapter by lazy {
        FolderAdapter { folderItem->
            if (isPrint) {
                val bundle = Bundle()
                bundle.putString("classID",folderItem.id)
                bundle.putBoolean("is_personal", true)
                val intent = Intent(context,PrintFileActivity::class.java)
                intent.putExtras(bundle)
                context?.startActivity(intent)
            } else {
                // ScanToGradeFragment calls the same method with a class id and true.
                gradeViewModel.setFolder(folderItem.id,false)
            }
        }
    }

    override fun initView() {

        // The click handler reads isPrint, so it must be set here; it stays false when there are
        // no arguments.
        isPrint = arguments?.getBoolean("is_print")?:false
        folderAdapter.normalMode = isPrint
        folderAdapter.addDefaultFolder()
        binding.listView.adapter = folderAdapter
        gradeViewModel.peekPersonalFolders().observe(viewLifecycleOwner) {
            onImagesLoaded(it)
        }
        gradeViewModel.getPersonalFolder()
    }

    private fun onImagesLoaded(folderItems: List<FolderItem>) {
        // addData appends, so each emission adds to the default folder and to earlier items rather
        // than replacing them.
        folderAdapter.addData(folderItems)
    }

}
