/*
 * Lists scan-card templates in a pull-to-refresh list, loading pages from HomeCardDetailVm as
 * either marking templates or homework, depending on an argument. initData reads the arguments,
 * registers a result launcher, builds the adapter with it and wires the refresh and load-more
 * listeners. initView then starts the first refresh. The page counter and the isRefreshing flag
 * decide whether incoming data replaces the list or is appended to it.
 */
package app.sendscan

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.RefreshListBinding7
import app.teacher.vm.HomeCardDetailVm
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.adapter.SendScanCardAdapter

class SendScanCardFragment(
    @LayoutRes private val layoutId: Int = R.layout.fragment_send_scan_card
) : BaseFragment<RefreshListBinding7>() {

    companion object {
        fun newInstance(isMarking: Boolean = false, isPrint: Boolean = false) =
            SendScanCardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_Marking_key", isMarking)
                    putBoolean("is_print", isPrint)
                }
            }
    }

    private var isMarking = false
    private var isPrint = false
    val viewModel by viewModels<HomeCardDetailVm>()
    private var page = 1
    private var isRefreshing = true
    private lateinit var homeContentAdapter: SendScanCardAdapter

    override fun getLayoutId() = layoutId

    override fun initData() {
        super.initData()
        arguments?.let {
            isMarking = it.getBoolean("is_Marking_key")
            isPrint = it.getBoolean("is_print")
        }
        // Registered before the adapter is built, because the adapter takes the launcher. The
        // callback removes the first item whose templateId equals the returned string parsed as an
        // Int, so "12" matches 12. If nothing matches, or the fragment has no context, the list
        // stays unchanged.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Result code 3 carries the ID of a template to drop from the list
            if (it.resultCode == 3) {
                it.data?.getStringExtra("templateID")?.let { templateId ->
                    val index = homeContentAdapter.data.indexOfFirst {
                        context?.let { context ->
                            it.templateId == templateId.toIntOrNull()
                        } ?: false
                    }
                    if (index != -1) homeContentAdapter.removeAt(index)
                }
            }
        }
        homeContentAdapter = SendScanCardAdapter(launcher, isMarking, isPrint)
        binding.recycler.adapter = homeContentAdapter
        viewModel.getTemplatesLiveData().observe(this) {
            binding.refreshLayout.finishLoadMore()
            // A refresh replaces the whole list. A load-more appends, and an empty or null page
            // adds nothing.
            if (isRefreshing) homeContentAdapter.setList(it) else {
                if (!it.isNullOrEmpty()) homeContentAdapter.addData(it)
            }
            // This binding flag is true whenever the adapter ends up holding no items.
            binding.refreshing = homeContentAdapter.data.isNullOrEmpty()
            binding.refreshLayout.finishRefresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Resetting page and isRefreshing before the request makes the observer replace the
            // list rather than append to it.
            page = 1
            isRefreshing =true
            if (isMarking) viewModel.getMarkingTemplates(page) else viewModel.getHomeWork(page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            isRefreshing =false
            if (isMarking) viewModel.getMarkingTemplates(page) else viewModel.getHomeWork(page)
        }

    }

    override fun initView() {
        binding.refreshLayout.autoRefresh()
    }

}
