/*
 * Shows a class's shared files in a vertical list with paging and pull-to-refresh, above two
 * horizontal filter lists whose setup is handed to ClassFileViewModel. The class id comes from the
 * fragment arguments and is stored as the view model's grade before the first fetch. Each fetch
 * posts to fileList. The observer in initData then clears the list when page is 0, advances page
 * by pageSize and picks the empty or content state. Tapping a file opens it, and the row's right
 * icon opens a share dialog that can open the file, copy its link or cancel sharing.
 */
package belrebex

import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.bridge.GridSpacingDecoration
import app.belrebex.ClassFileViewModel
import app.belrebex.PageViewModel
import app.classes.FileShareDialog
import app.databinding.RefreshListBinding4
import app.util.copyText
import app.util.showToast
import com.kennyc.view.MultiStateView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.ClassFileAdapter

class ClassFileFragment(private val layoutId: Int = R.layout.fragment_teacher_class_file) :
    BaseFragment<RefreshListBinding4>() {
    override fun getLayoutId(): Int = layoutId

    private val classFileViewModel: ClassFileViewModel by viewModels()
    private lateinit var adapter: ClassFileAdapter

    private val sharedViewModel by lazy { ViewModelProvider(this)[PageViewModel::class.java] }

    companion object {
        /**
         * Packs the class id under the key that initView reads back into the view model.
         */
        fun newInstance(classId: Int): Fragment {
            return ClassFileFragment().apply {
                arguments = Bundle().apply {
                    putInt("classId", classId)
                }
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.titleBar.toolbar)
            .init()
        binding.listState = sharedViewModel

        sharedViewModel.title.setValue("班级文件")

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)

        // first recyclerview
        binding.rvSubject.apply {
            itemAnimator = null
            // Two spans in a horizontal grid lay the subject items out in two rows that scroll
            // sideways.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp_8),
                    resources.getDimensionPixelSize(R.dimen.dp_6),
                    resources.getDimensionPixelSize(R.dimen.dp_16),
                    resources.getDimensionPixelSize(R.dimen.dp_20),
                    resources.getDimensionPixelSize(R.dimen.dp_16),
                    resources.getDimensionPixelSize(R.dimen.dp_20)
                )
            )
        }

        // second recyclerview
        binding.rvFileType.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp_12),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_16),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_16),
                    0,
                )
            )
        }

        // setup recyclerviews
        classFileViewModel.setupRecyclerViews(binding.rvSubject, binding.rvFileType)

        // third recyclerview
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(
                GridSpacingDecoration(
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_20),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_10),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_10),
                )
            )
        }

        adapter = ClassFileAdapter()
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val file = adapter.getItem(position)
            classFileViewModel.openFile(requireActivity(), file)
        }
        // A new dialog is built on each tap, and its callbacks look the item up again by position
        // when they run.
        adapter.setOnItemChildClickListener { nullableAdapter, nullableView, position ->
            if (nullableView.id == R.id.iv_right) {
                val dialog = FileShareDialog(requireContext())
                dialog.setOnOpenFile {
                    classFileViewModel.openFile(requireActivity(), adapter.getItem(position))
                    dialog.dismissIfShowing()
                }
                dialog.setOnCopyLink {
                    dialog.dismissIfShowing()
                    copyText(requireContext(), adapter.getItem(position).url)
                    "下载链接复制成功,请打开浏览器粘贴下载".showToast(1)
                }
                dialog.setOnCancelShare {
                    classFileViewModel.cancelShare(adapter.getItem(position).id)
                    dialog.dismissIfShowing()
                }
                dialog.show()
            }
        }

        arguments?.apply {
            // Set before the getDataFromServer call at the end of initView, so the first request
            // already carries this class.
            classFileViewModel.grade = getInt("classId")
        }

        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            classFileViewModel.getDataFromServer()
        }
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            classFileViewModel.page = 0
            classFileViewModel.getDataFromServer()
        }
        classFileViewModel.getDataFromServer()
    }

    override fun initData() {
        classFileViewModel.fileList.observe(this) { response ->
            if (classFileViewModel.page == 0) {
                adapter.data.clear()
                // Clearing the backing list directly does not notify the adapter, so it is told
                // here before the new rows are added.
                adapter.notifyDataSetChanged()
            }
            classFileViewModel.page = classFileViewModel.page + classFileViewModel.pageSize
            // Both finish calls run because the reply may answer either a load-more or a refresh.
            binding.refreshLayout.finishLoadMore(true)
            binding.refreshLayout.finishRefresh()
            // A short page means the server has no more, so load-more stops: for example, 7 items
            // with a page size of 10.
            if (response.size < classFileViewModel.pageSize) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (response.isEmpty()) {
                // Counted before addData, so an empty reply on a later page keeps the rows already
                // shown.
                if (adapter.data.size == 0) {
                    binding.stateView.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    binding.stateView.setViewState(MultiStateView.ViewState.CONTENT)
                }
            } else {
                binding.stateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            adapter.addData(response)
        }
    }
}
