/*
 * Hosts a ViewPager2 that pages through album entities handed in through the constructor, starting
 * at the item whose url matches the url argument. The mode hides header labels, and the space id
 * argument becomes the view model's current album id. AlbumPreviewViewModel owns the adapter and
 * holds the current position and item count while paging, and its lastPosition signal drops an
 * entry from the local list.
 */
package album.preview

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.belrebex.AlbumPreviewViewModel
import app.databinding.ViewPagerActivityBinding
import app.util.hideGone
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity

class AlbumPreviewFragment(
    private val mode: Int = 1,
    private val photoList: MutableList<BelreBexPhotoEntity> = mutableListOf(), @LayoutRes private val layoutRes: Int = R.layout.fragment_album_preview
) : BaseFragment<ViewPagerActivityBinding>() {

    companion object {
        /**
         * A null id is stored as 0, which initView turns back into null; for example id 5 gives
         * currentAlbumId 5, id null gives null.
         */
        fun newInstance(photoList: MutableList<BelreBexPhotoEntity>, currentUrl: String, mode: Int, id: Int?): Fragment =
            AlbumPreviewFragment(mode, photoList).apply {
                arguments = Bundle().apply {
                    putString("param_url", currentUrl)
                    putInt("param_space_id", id ?: 0)
                }
            }
    }

    private val viewModel by viewModels<AlbumPreviewViewModel>()

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initData() {
        viewModel.lastPosition.observe(this) {
            // The emitted value is used as an index into photoList, the same list handed to
            // initAdapter.
            photoList.removeAt(it)
        }
    }

    override fun initView() {
        binding.viewModel = viewModel
        // Without an arguments bundle nothing below runs, so no adapter is set on the pager.
        arguments?.run {
            // Mode 3 hides two labels and mode 2 hides one; any other mode keeps all three.
            if (mode == 3) {
                hideGone(binding.textSecond)
                hideGone(binding.textFirst)
                with(binding.textThird.layoutParams as ConstraintLayout.LayoutParams){
                    // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so textThird's start is pinned
                    // to the parent once its neighbours are gone.
                    startToStart = 0
                }
            } else if (mode == 2) {
                hideGone(binding.textSecond)
            }

            // A space id of 0 means no album was given
            viewModel.currentAlbumId = if (getInt("param_space_id") == 0) null else getInt("param_space_id")

            // Start on the page whose url matches the one passed in
            val url = getString("param_url")
            // If several items share the url the last match wins; with no match currentItem keeps
            // whatever value it already had.
            photoList.forEachIndexed { index, item ->
                if (item.url == url) viewModel.currentItem.value = index
            }
            viewModel.initAdapter(this@AlbumPreviewFragment, photoList)
            binding.pager.adapter = viewModel.mAdapter
            // The jump is made without animation, and only when a starting index was set.
            viewModel.currentItem.value?.let { binding.pager.setCurrentItem(it, false) }

            // onPageScrolled fires repeatedly while dragging, so currentItem and itemCount track
            // the pager continuously.
            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    viewModel.currentItem.value = position
                    viewModel.itemCount.value = viewModel.mAdapter.itemCount
                }
            })
        }
    }

}
