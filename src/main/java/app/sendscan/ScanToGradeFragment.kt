/*
 * Lists class folders built from the session's selectedComments, starting with a school folder,
 * and routes a tapped folder either to the print screen or to the activity-shared MyAlbumVm.
 * initView reads "is_print", sets the adapter mode, attaches the adapter and adds the school
 * folder. initData observes the session LiveData, and each non-empty list is mapped to FolderItems
 * and appended. A tap in print mode opens PrintFileActivity with the folder's classId as
 * "classID"; otherwise it calls setFolder with that classId and true.
 */
package app.sendscan

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.RecyclerListBinding
import app.teacher.vm.MyAlbumVm
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.PrintFileActivity
import com.obvario.mrzy.ui.teacher.home.adapter.FolderAdapter
import model.ClassInfo
import model.FolderItem

class ScanToGradeFragment(@LayoutRes  private val layoutRes: Int = R.layout.fragment_scan_to_grade_detail) : BaseFragment<RecyclerListBinding>() {
    companion object {
        fun newInstance(isPrint:Boolean) = ScanToGradeFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_print",isPrint)
            }
        }
    }
    private var isPrint: Boolean = false
    override fun getLayoutId(): Int = layoutRes
    /**
     * Activity scope shares this MyAlbumVm with the activity's other fragments that ask for it the
     * same way.
     */
    private val gradeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyAlbumVm::class.java)
    }
    private val folderAdapter: FolderAdapter by lazy {
        FolderAdapter { folderItem->
            if (isPrint) {
                val bundle = Bundle()
                bundle.putString("classID",folderItem.classId)
                val intent = Intent(context,PrintFileActivity::class.java)
                intent.putExtras(bundle)
                context?.startActivity(intent)
            } else {
                gradeViewModel.setFolder(folderItem.classId,true)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Observed with the fragment as owner; a null or empty list adds nothing.
        UserSessionHolder.getInstance().selectedComments.observe(this){
            onGradesLoaded(it)
        }
    }
    private fun onGradesLoaded(unionList: ArrayList<ClassInfo>?){
        if (!unionList.isNullOrEmpty()) {
            // Each ClassInfo's name and id become the folder's name and classId, with the
            // school-file icon; items are appended, not replaced.
            folderAdapter.addData(unionList.map {
                FolderItem(
                    it.name,
                    classId = it.id,
                    iconRes = R.mipmap.icon_school_file,
                )
            })
        }
    }
    override fun initView() {
        arguments?.let {
            // getBoolean gives false when the key is missing, and isPrint stays false when there
            // are no arguments.
            isPrint = it.getBoolean("is_print")
        }
        folderAdapter.normalMode = isPrint
        binding.recyclerView.adapter = folderAdapter
        folderAdapter.addSchoolFolder()
    }

}
