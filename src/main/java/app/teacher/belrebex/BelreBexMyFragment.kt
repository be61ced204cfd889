/*
 * Lists the teacher's own album photos in a two-column grid, paging through BelreBexMyVM by offset
 * and page size. Each request remembers its start, and onPhotosLoaded uses that start to decide
 * whether to clear the adapter and where the next page begins. Pull-to-refresh and the
 * AlbumRefresh event reset the offset to 0, while load-more reuses it. onResume fetches only while
 * the state view still shows LOADING. Tapping a photo opens a preview of all loaded photos in the
 * hosting SecondActivity.
 */
package app.teacher.belrebex

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.bridge.GridSpacingDecoration
import app.belrebex.BelreBexMyVM
import app.databinding.RefreshListBinding2
import app.event.EventType
import app.event.MessageEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.adapter.BelreBexPhotoAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import album.preview.AlbumPreviewFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BelreBexMyFragment(@LayoutRes private val layoutRes: Int = R.layout.fragment_teacher_class_album_my) : BaseFragment<RefreshListBinding2>() {

    companion object {
        fun newInstance(): BelreBexMyFragment {
            return BelreBexMyFragment()
        }
    }

    /**
     * Start of the next page to request; only onPhotosLoaded moves it forward, and refresh resets
     * it to 0.
     */
    private var offset: Int = 0
    private var pageSize: Int = 10
    private val viewModel: BelreBexMyVM by viewModels()
    private lateinit var photoAdapter: BelreBexPhotoAdapter

    override fun getLayoutId(): Int = layoutRes

    override fun onResume() {
        super.onResume()
        // Once a page has answered, the state turns to EMPTY or CONTENT, so later resumes don't
        // fetch again.
        if (binding.multiStateView.viewState == MultiStateView.ViewState.LOADING) {
            loadPhotos()
        }
    }

    override fun initView() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a second
        // initView from failing.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        photoAdapter = BelreBexPhotoAdapter()
        photoAdapter.setOnItemClickListener { adapter, view, position ->
            onPhotoClick(adapter, view, position)
        }
        binding.recycler.run {
            setNestedScrollingEnabled(true)
            itemAnimator = null
            val horizontalSpace = this.resources.getDimensionPixelSize(R.dimen.dp_13)
            val verticalSpace = this.resources.getDimensionPixelSize(R.dimen.dp_13)
            val topOffset = this.resources.getDimensionPixelSize(R.dimen.dp_16)
            addItemDecoration(GridSpacingDecoration(horizontalSpace, verticalSpace, topOffset))
            layoutManager = GridLayoutManager(this.context, 2)
            adapter =  photoAdapter
        }

        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setOnLoadMoreListener { onRefreshPhotos(it) }
            setOnRefreshListener { onRefreshReset(it) }
        }
    }

    private fun loadPhotos(){
        // start is captured so the callback knows which page it answered, even if offset has moved
        // meanwhile.
        val start = offset
        viewModel.getMyPhoto(start, pageSize)
            .observe(this) { onPhotosLoaded(start, it) }
    }

    private fun onPhotosLoaded(start: Int, myPhotos: List<BelreBexPhotoEntity>?) {
        // A first page (start 0) replaces the photos, also when pages asked while hidden arrive together.
        if(start==0){
            photoAdapter.data.clear()
            photoAdapter.notifyDataSetChanged()
        }
        // The offset follows the page answered, e.g. 0, 10, 20.
        offset=start+pageSize
        binding.refreshLayout.finishLoadMore(true)
        binding.refreshLayout.finishRefresh(true)
        // A short page ends paging: with pageSize 10, a page at 20 that returns 4 photos sets
        // offset to 30 and marks no more data.
        if(myPhotos!!.size<pageSize){
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        when{
            // Checked before addData, so EMPTY appears only when this answer is empty and nothing
            // from earlier pages is still shown.
            myPhotos.isEmpty()&&photoAdapter.itemCount==0 ->  binding.multiStateView.viewState=MultiStateView.ViewState.EMPTY
            else ->  binding.multiStateView.viewState=MultiStateView.ViewState.CONTENT
        }
        photoAdapter.addData(myPhotos)
    }

    private fun onPhotoClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast means this fragment must be hosted in SecondActivity; the preview receives
        // every loaded photo and the tapped photo's url.
        var photos=photoAdapter.data
        (requireActivity() as SecondActivity).showFragment(
            AlbumPreviewFragment.newInstance(
                photos,
                photoAdapter.getItem(position).url, 2, null
            )
        )

    }

    private fun onRefreshPhotos(refreshLayout: RefreshLayout) {
        loadPhotos()
    }

    private fun onRefreshReset(refreshLayout: RefreshLayout) {
        offset=0
        loadPhotos()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if(event.getType()==EventType.AlbumRefresh){
            offset=0
            loadPhotos()
        }
    }
}
