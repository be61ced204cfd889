/*
 * Shows a two-column grid of class photos and loads them page by page through the album view model
 * into the adapter. initView creates photoAdapter, wires the refresh layout and copies the Bundle
 * arguments into the view model. loadPhotos then reads and advances the shared offset field.
 * Pull-to-refresh, the EventBus album refresh event and onResume while still LOADING all call
 * loadPhotos; the first two reset offset to 0 first. A camera result that carries a URL goes to
 * the view model's preview, and tapping a cell opens a full preview in the host activity.
 */
package app.teacher.belrebex

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.bridge.GridSpacingDecoration
import app.belrebex.BelreBexPhotoVM
import app.belrebex.PageViewModel
import app.databinding.RefreshListBinding3
import app.event.EventType
import app.event.MessageEvent
import album.preview.AlbumPreviewFragment
import com.kennyc.view.MultiStateView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.CameraActivity
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.adapter.BelreBexPhotoAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BelreBexPhotoFragment(
    val spaceId: Int? = null,
    private val layoutId: Int = R.layout.fragment_teacher_class_album_photo
) : BaseFragment<RefreshListBinding3>() {
    override fun getLayoutId(): Int = layoutId

    private val sharedViewModel: PageViewModel by viewModels()
    private val albumViewModel: BelreBexPhotoVM by viewModels()
    private lateinit var photoAdapter: BelreBexPhotoAdapter
    /**
     * Number of items requested per call, and also the threshold for detecting the last page.
     */
    private var pageSize = 10
    /**
     * Index of the next item to request; it grows by pageSize after each delivered page (0, 10,
     * 20…), and the refresh paths reset it to 0.
     */
    private var offset = 0
    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val url = data?.extras?.getString("param_url")
            val firstFrame = data?.extras?.getString("param_first_frame")
            // A missing or empty url, as with a null result intent, leaves the screen unchanged.
            if (!url.isNullOrEmpty()) {
                // Only the presence of a first-frame extra decides the flag passed to openPreview:
                // false without it, true with it.
                if (firstFrame.isNullOrEmpty()) {
                    albumViewModel.openPreview(this, mutableListOf(url), false)
                } else {
                    albumViewModel.openPreview(this, mutableListOf(url), true)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Fetches only while no page has yet moved the state view off LOADING.
        if (binding.stateView.viewState == MultiStateView.ViewState.LOADING) {
            loadPhotos()
        }
        // Whatever the fetch outcome, the state view is set from the adapter's current data: an
        // empty list gives EMPTY, anything else gives CONTENT.
        photoAdapter.apply {
            if (data.isNullOrEmpty()) {
                if (data.size == 0) {
                    binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                } else {
                    binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                }
            } else {
                binding.stateView.viewState = MultiStateView.ViewState.CONTENT
            }

            notifyDataSetChanged()
        }
    }

    override fun initView() {
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this)
            .titleBar(binding.header.toolbar)
            .init()
        binding.setItemHandler(sharedViewModel)
        binding.setRefreshHandler(albumViewModel)
        binding.setLoadHandler(this)

        // With no arguments, the view model's name and class fields are left untouched.
        arguments?.apply {
            albumViewModel.albumName = getString("param_title")
            sharedViewModel.title.setValue(albumViewModel.albumName)
            // The view model takes spaceId from the constructor property, not from the Bundle.
            albumViewModel.spaceId = spaceId
            albumViewModel.classId = getInt("param_class_id")
            albumViewModel.className = getString("param_class_name")
        }
        photoAdapter = BelreBexPhotoAdapter()
        binding.recycler.apply {
            itemAnimator = null
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp_13),
                    resources.getDimensionPixelSize(R.dimen.dp_13),
                    resources.getDimensionPixelSize(R.dimen.dp_16),
                )
            )
            layoutManager = GridLayoutManager(context, 2)
            adapter = photoAdapter
            // Passes the whole loaded list plus the tapped item's url. The casts require the host
            // to be SecondActivity and items to be BelreBexPhotoEntity, otherwise a
            // ClassCastException is thrown.
            photoAdapter.setOnItemClickListener { _, _, position ->
                (requireActivity() as SecondActivity).showFragment(
                    AlbumPreviewFragment.newInstance(
                        photoAdapter.data,
                        (photoAdapter.getItem(position) as BelreBexPhotoEntity).url,
                        1,
                        this@BelreBexPhotoFragment.spaceId
                    )
                )
            }
        }
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableFooterFollowWhenNoMoreData(false)
            // Auto load-more calls loadPhotos with the current offset, so it appends the next
            // page.
            setOnLoadMoreListener { loadPhotos() }
            setOnRefreshListener {
                // Resetting offset makes loadPhotos clear the old items before adding the first
                // page.
                offset = 0
                loadPhotos()
            }
        }
        // Any emission starts CameraActivity through cameraLauncher, whose result is handled
        // above.
        albumViewModel.permissionGranted.observe(this) { isGranted ->
            cameraLauncher.launch(
                Intent(requireActivity(), CameraActivity::class.java)
            )
        }
    }

    /**
     * Requests pageSize items starting at offset, observed with this fragment as lifecycle owner.
     */
    private fun loadPhotos() {
        albumViewModel.getBelreBexPhoto(
            albumViewModel.classId,
            spaceId,
            offset,
            pageSize
        ).observe(this) { photos ->
            // offset 0 means a fresh load, so the old items are dropped
            if (offset == 0) {
                photoAdapter.data.clear()
                photoAdapter.notifyDataSetChanged()
            }
            photoAdapter.emptyLayout
            // Advanced before the page is added; for example, offset 0 with pageSize 10 becomes
            // 10.
            offset += pageSize
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore(true)
            // A short page, such as 7 of 10, marks the end so auto load-more stops triggering.
            if (photos.size < pageSize) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // An empty page still shows CONTENT when earlier pages are already in the adapter.
            if (photos.isEmpty()) {
                if (photoAdapter.data.size == 0) {
                    binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                } else {
                    binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                }
            } else {
                binding.stateView.viewState = MultiStateView.ViewState.CONTENT
            }
            // Runs after any clear above, so a refresh replaces the list instead of appending to
            // it.
            photoAdapter.addData(photos)
        }
    }

    companion object {
        fun newInstance(
            classId: Int,
            className: String,
            title: String,
            spaceId: Int?
        ): Fragment {
            // The constructor receives spaceId, which loadPhotos uses; the classId
            // parameter travels only in the Bundle.
            return BelreBexPhotoFragment(spaceId).apply {
                arguments = Bundle().apply {
                    putString("param_title", title)
                    putInt("param_class_id", classId)
                    putString("param_class_name", className)
                }
            }
        }
    }

    /**
     * MAIN thread mode lets the handler touch views and start loadPhotos on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only AlbumRefresh events are handled; every other type is ignored.
        if (event.getType() == EventType.AlbumRefresh) {
            offset = 0
            loadPhotos()
        }
    }
}
