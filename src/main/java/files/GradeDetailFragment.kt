/*
 * Shows a paged, pull-to-refresh list of files for one class and one file type, both taken from
 * the fragment arguments that newInstance writes and onCreate reads back. initView asks
 * GradeFileVm for the page at pageIndex. The observer on classFilesLive either replaces the list,
 * when a refresh is in progress, or appends the page. Refresh resets pageIndex to 0 and load-more
 * advances it, and both then re-request through initView.
 */
package files

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.RefreshListBinding5
import app.viewmodel.GradeFileVm
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.adapter.GradeFileAdapter

class GradeDetailFragment(private val layoutId: Int = R.layout.fragment_grade_detail_file) :
    BaseFragment<RefreshListBinding5>(true) {
    override fun getLayoutId(): Int = layoutId
    private var classId = 0
    private var fileType = 0
    private val viewModel by viewModels<GradeFileVm>()
    private val adapter by lazy {
        GradeFileAdapter(viewModel, null, fragment = this)
    }
    private var pageIndex = 0

    override fun initData() {
        super.initData()
        binding.recyclerView.adapter = adapter
        viewModel.classFilesLive.observe(this) { files ->
            val refresh = binding.refreshLayout.isRefreshing
            if (refresh) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(files)
            } else {
                // An empty page during load-more stops further paging.
                if (files == null || files.isEmpty()) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                adapter.addData(files)
            }
            // The empty label follows the adapter's total rows, not just the latest page.
            binding.labelText.visibility = if (adapter.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            initView()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so after page 0 the first load-more asks for page 1.
            pageIndex++
            initView()
        }
    }

    override fun initView() {
        viewModel.loadFile(classId, pageIndex, fileType)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            classId = it.getInt("classID")
            fileType = it.getInt("file_type")
        }
    }

    companion object {
        /**
         * These keys must match the ones onCreate reads back.
         */
        fun newInstance(id: Int, type: Int) =
            GradeDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("classID", id)
                    putInt("file_type", type)
                }
            }
    }


}
