/*
 * Shows a paged list of templates fetched through HomeCardDetailVm. loadData picks the page and
 * one of three queries, and the LiveData observer passes results to onDataLoaded, which replaces
 * the list on refresh and appends otherwise. An idle downward scroll that reaches the end requests
 * the next page. Templates are removed when a launched screen returns result code 3 with their id,
 * and on resume when their ids are in the session's selectedIds. The public filter fields must be
 * set before loadData is called for them to apply.
 */
package app.sendscan

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.databinding.SelectableListBinding
import app.teacher.vm.HomeCardDetailVm
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.adapter.HomeContentAdapter
import com.obvario.mrzy.ui.teacher.home.entity.TemplateId

class HomeFragment(@LayoutRes private val layoutRes:Int = R.layout.fragment_detail_home) : BaseFragment<SelectableListBinding>() {
    companion object {
        fun newInstance(isMarking:Boolean = false,isStudent:Boolean = false) = HomeFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_Marking_key",isMarking)
                putBoolean("is_Student",isStudent)
            }
        }
    }
    /**
     * Set true in loadData and cleared when any result arrives, so the scroll listener never
     * starts a second request while one is pending.
     */
    private var isLoading: Boolean = false
    var classIds: String? = null
    var subjectId: Int?  = null
    var isFolder = false
    var isCreatedByOthers = false
    var endAt: Long? = null
    private lateinit var homeContentAdapter: HomeContentAdapter
    private var isStudent: Boolean = false
    private var isMarking = false
    private val viewModel by viewModels<HomeCardDetailVm>()
    /**
     * 1-based; a refresh resets it and a load-more increments it before the request.
     */
    private var pageNum = 1
    private var isRefresh = true
    /**
     * Set false once a load-more page comes back null or empty, which stops scroll-triggered
     * loads. Only a later non-empty load-more sets it back.
     */
    private var hasData = true
    /**
     * True only when the most recent scroll moved downward (dy > 0).
     */
    private var canLoadMore = true
    override fun getLayoutId(): Int {
      return layoutRes
    }

    /**
     * Relies on initData having assigned homeContentAdapter, or the lateinit access throws. Each
     * selected id is parsed with toInt, so a non-numeric id throws.
     */
    override fun onResume() {
        super.onResume()
        // Drop templates that were selected elsewhere from the list
        UserSessionHolder.getInstance().selectedIds.forEach { id->
            val index = homeContentAdapter.data.indexOfFirst {
                it.templateId == id.toInt()
            }
            if (index != -1) {
                homeContentAdapter.removeAt(index)
            }
        }
    }
    override fun initView() {

    }

    override fun initData() {
        super.initData()
        arguments?.let {
            isStudent = it.getBoolean("is_Student",false)
            isMarking = it.getBoolean("is_Marking_key",false)
        }
        // The launcher is handed to the adapter so that screens it starts report back to
        // onTemplateResult.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onTemplateResult(it)
        }
        homeContentAdapter = HomeContentAdapter(launcher,isMarking,isStudent)
        // Assumes the layout gives the list a LinearLayoutManager; any other manager fails this
        // cast.
        val manager = binding.list.layoutManager as LinearLayoutManager

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastVisiblePosition = manager.findLastVisibleItemPosition()
                // Load the next page once scrolling down stops near the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore){
                    // The load fires only when the last item is visible: with 20 items and last
                    // visible position 19, 19 + 2 = 21 > 20 loads, while position 18 gives 20,
                    // which does not.
                    if (!isLoading && lastVisiblePosition + 2 > homeContentAdapter.data.size && hasData) {
                        if (!isDetached) {
                            loadData(false)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A later upward scroll clears it, so stopping after scrolling up never pages.
                canLoadMore = dy > 0
            }
        })

        binding.list.adapter = homeContentAdapter
        // Observed with the fragment, not its view, as lifecycle owner.
        viewModel.getTemplatesLiveData().observe(this){
            onDataLoaded(it)
        }
        // isRefresh starts true, so the first request asks for page 1.
        loadData(isRefresh)
    }
    private fun onTemplateResult(result: ActivityResult) {
        // Only result code 3 with a "templateID" extra removes anything; the extra must parse as
        // an Int.
        if (result.resultCode == 3) {
            result.data?.getStringExtra("templateID")
                ?.let {
                    val index = homeContentAdapter.data.indexOfFirst { item ->
                        item.templateId == it.toInt()
                    }
                    if (index != -1) {
                        homeContentAdapter.removeAt(index)
                    }
                }
        }
    }

    private fun onDataLoaded(it: java.util.ArrayList<TemplateId>?) {
        isLoading = false
        // On refresh even a null or empty result replaces the list, and hasData is left unchanged.
        if (isRefresh) {
            homeContentAdapter.setList(it)

        } else {
            if (it.isNullOrEmpty()) {
                hasData = false
            }else{
                hasData = true
                homeContentAdapter.addData(it)
            }
        }
        // True exactly when the adapter holds no items after this result.
        binding.selected = homeContentAdapter.data.isEmpty()
    }

    /**
     * Example: after pages 1 and 2, loadData(false) asks for page 3, while loadData() goes back to
     * page 1.
     */
    fun loadData(isRefresh: Boolean = true) {
        if (isRefresh) {
            pageNum = 1
        }else{
            pageNum ++
        }
        this.isRefresh = isRefresh
        isLoading = true
        if (isMarking) {
            viewModel.getMarkingTemplates(pageNum,classIds, subjectId, endAt)
        } else {
            if (isFolder) {
                viewModel.getAllAssistantTemplates(pageNum, classIds, subjectId, endAt)
            } else {
                // Students pass a null scope; other users pick one of two scopes from
                // isCreatedByOthers.
                viewModel.getHomeWork(pageNum,
                    classIds,
                    if (isStudent) null else if (isCreatedByOthers) "CREATED_BY_OTHERS" else "CREATED_BY_ADMIN_AND_ME",
                    subjectId,
                    endAt)
            }
        }
    }
    fun scrollToTop() {
        binding.list.scrollToPosition(0)
    }
}
