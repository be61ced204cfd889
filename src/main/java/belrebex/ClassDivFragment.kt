/*
 * Shows a list of classes that loads page by page as the user scrolls, lets a class be picked
 * through a dialog, and closes the screen once the view model reports that dialog as shown.
 * initView wires the bindings, the list and the load-more listener, then starts the first fetch,
 * while initData observes the class list and the dialog flag. The paging state lives in
 * ClassDivVM. pageNum is advanced here by pageSize after each reply, so it works as an item
 * offset, and a reply while it is 0 replaces the list instead of extending it.
 */
package belrebex

import com.gyf.immersionbar.ImmersionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.belrebex.ClassDivVM
import app.belrebex.PageViewModel
import app.databinding.SearchListBinding2
import app.sticker.GridSpacingItemDecoration
import com.kennyc.view.MultiStateView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.adapter.ClassDivAdapter

class ClassDivFragment(private val layoutId: Int = R.layout.fragment_class_div) :
    BaseFragment<SearchListBinding2>() {
    override fun getLayoutId(): Int = layoutId

    private lateinit var adapter: ClassDivAdapter

    /**
     * Obtained with the fragment itself as owner, so this instance is scoped to this fragment
     * rather than shared with the host activity.
     */
    private val sharedViewModel by lazy { ViewModelProvider(this)[PageViewModel::class.java] }

    private val divClassViewModel by viewModels<ClassDivVM>()


    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.header.toolbar)
            .init()
        binding.setViewState(sharedViewModel)
        binding.setPresenter(divClassViewModel)
        sharedViewModel.title.setValue("自定义班级")
        adapter = ClassDivAdapter()
        binding.refreshLayout.setEnableLoadMore(true)
        // Only load-more is enabled, and nothing in this fragment resets pageNum, so after the
        // first page the list only grows.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        binding.refreshLayout.setOnLoadMoreListener { _ ->
            divClassViewModel.fetchClassesFromServer()
        }
        binding.recycler.apply {
            itemAnimator = null
            adapter = this@ClassDivFragment.adapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_20), 0
                )
            )
        }
        adapter.setOnItemChildClickListener { _, view, i ->
            val id = view.id
            if (id == R.id.tv_confirm) {
                divClassViewModel.showClassDialog(requireContext(), adapter.getItem(i))
            }
        }
        divClassViewModel.fetchClassesFromServer()
    }

    override fun initData() {
        divClassViewModel.classes.observe(this) { response ->
            if (divClassViewModel.pageNum == 0) {
                adapter.data.clear()
            }
            // Advances by one page of items: with a page size of 10 the offsets go 0, 10, 20, and
            // a reply shorter than pageSize then marks the end of the data.
            divClassViewModel.pageNum += divClassViewModel.pageSize
            binding.refreshLayout.finishLoadMore(true)
            if (response.size < divClassViewModel.pageSize) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (response.isEmpty()) {
                // Checked before addData, so an empty reply shows the empty state only when no
                // earlier page had items.
                if (adapter.itemCount == 0) {
                    binding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                }
            } else {
                binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            adapter.addData(response)
        }
        divClassViewModel.dialogShown.observe(this) { dialogShown ->
            if (dialogShown) {
                (requireActivity() as SecondActivity).popOrFinish()
            }
        }
    }

    companion object {
        fun newInstance(): Fragment = ClassDivFragment()
    }
}
