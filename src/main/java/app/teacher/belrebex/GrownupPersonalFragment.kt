/*
 * Shows one person's growth album as a vertical list of grouped entries, with a header that tracks
 * the year of the group at the top. PageViewModel supplies the title, and ClassGrownupPersonVM
 * supplies the name, avatar, banner and album pages; both are bound through the layout. Pages are
 * fetched with the openId from the arguments, loadedCount as start and pageSize 20, and each
 * answer replaces the adapter's whole list. Refresh clears personalAlbums and restarts from 0,
 * while load-more continues from loadedCount.
 */
package app.teacher.belrebex

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.belrebex.ClassGrownupPersonVM
import app.belrebex.PageViewModel
import app.databinding.MainScaffoldBinding
import com.gyf.immersionbar.ImmersionBar
import app.util.show
import com.kennyc.view.MultiStateView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.GrownupPersonalAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPersonal
import com.scwang.smart.refresh.layout.api.RefreshLayout

class GrownupPersonalFragment(@LayoutRes private val layoutRes: Int = R.layout.fragment_teacher_class_album_grownup_personal) : BaseFragment<MainScaffoldBinding>() {

private lateinit var mAdapter: GrownupPersonalAdapter
/**
 * Set from the arguments in initView and read by every loadData call.
 */
private lateinit var openId: String
private var loadedCount:Int =0
private var  pageSize:Int=20

private val personalViewModel: PageViewModel by viewModels()
private val albumViewModel: ClassGrownupPersonVM by viewModels()

  override fun getLayoutId(): Int = layoutRes

   companion object {
        private const val PARAM_OPEN_ID = "param_open_id"
        private const val PARAM_USER_NAME = "param_user_name"
        private const val PARAM_USER_AVATAR = "param_user_avatar"

    fun newInstance(openId:String, userName:String?,userAvatar:String?): Fragment {
        return GrownupPersonalFragment().apply {
            val args = Bundle()
            args.putString(PARAM_OPEN_ID, openId)
            args.putString(PARAM_USER_NAME, userName)
            args.putString(PARAM_USER_AVATAR, userAvatar)
            arguments = args
        }
     }
   }

    override fun onResume() {
        super.onResume()
        // Fetches only while the state view shows LOADING; the first answer turns it to EMPTY or
        // CONTENT, so later resumes don't repeat the fetch.
        if(binding.stateView.viewState==MultiStateView.ViewState.LOADING){
            loadData()
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbarBinding.toolbar).init()
        binding.setProfileViewModel(personalViewModel)
        binding.setListViewModel(albumViewModel)
        personalViewModel.title.setValue("成长相册")

        arguments?.let { args ->
            openId = args.getString(PARAM_OPEN_ID)!!
            albumViewModel.titleLive.setValue(args.getString(PARAM_USER_NAME))
            albumViewModel.avatarLive.setValue(args.getString(PARAM_USER_AVATAR))
        }
        mAdapter = GrownupPersonalAdapter()
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter =  mAdapter
        }

        // keeps the year header in step with the first visible item
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
              override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                  binding.titleView.show()
                  val position=(recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                  if(position==RecyclerView.NO_POSITION) return
                  // Each adapter item is a list of entries, and the first entry's year labels the
                  // whole group.
                  val item=(mAdapter.getItem(position) as List<BelreBexPersonal>)[0]
                  // Comparing first avoids setting the same text on every scroll callback.
                  if(binding.titleView.text.toString()!=item.year){
                      binding.titleView.text=item.year
                  }
             }
            })

       albumViewModel.updateTopBanner();
       binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setHeaderMaxDragRate(1.3f)
            setEnableOverScrollDrag(true)
            setEnableScrollContentWhenLoaded(false)
            setOnLoadMoreListener { onLoadMore(it) }
            setOnRefreshListener { onRefresh(it) }
        }
    }

    private fun loadData(){
        albumViewModel.fetchAlbums(openId, loadedCount, pageSize)
            .observe(this) { onDataLoaded(it) }
    }

    private fun onDataLoaded(result: Pair<List<MutableList<BelreBexPersonal>>, Int>) {
        // The counter grows by pageSize on each answer, whatever the count, giving starts 0, 20,
        // 40.
        loadedCount+=pageSize
        binding.refreshLayout.finishLoadMore(true)
        binding.refreshLayout.finishRefresh(true)
        // The second value is compared with pageSize to stop paging: an answer of 7 against 20
        // disables load-more until onRefresh turns it back on.
        if(result.second<pageSize)
            binding.refreshLayout.setEnableLoadMore(false)
        val month = result.first
        val isEmpty= month == null || month.isEmpty()
        // An answer with no groups shows EMPTY only when the adapter held nothing before;
        // otherwise the state is CONTENT and the adapter takes whatever list came back.
        if(isEmpty&&mAdapter.data.size==0){
            binding.stateView.viewState=MultiStateView.ViewState.EMPTY
            mAdapter.setList(listOf())
       }else{
            binding.stateView.viewState=MultiStateView.ViewState.CONTENT
            mAdapter.setList(result.first)
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
     }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        albumViewModel.personalAlbums.clear()
        // Clearing personalAlbums and resetting the start makes the next fetch begin again from 0,
        // and load-more is re-enabled in case a short page turned it off.
        loadedCount=0
        binding.refreshLayout.setEnableLoadMore(true)
        loadData()
    }
 }
