/*
 * Shows a swipeable pager of photo or video pages that the user labels and captions before upload.
 * The factory packs class, album, space and photo list into the arguments. initView copies them
 * into photoViewModel, which builds the pages and the pager adapter, and keeps a position
 * indicator up to date while swiping. The fragment also listens on its parent fragment manager for
 * a student list under request key "1001", the key SelectStudentFragment sets its result with. It
 * hands that list to the page currently shown.
 */
package photoedit

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.belrebex.ActionHandler
import app.belrebex.PageViewModel
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import app.databinding.TabPagerBinding3
import pager.PageFragmentAdapter
import com.gyf.immersionbar.ImmersionBar
import app.util.hideGone

/**
 * isEditable travels through the constructor, not the arguments bundle, and drives both
 * photoViewModel and whether the third tab is shown.
 */
class PhotoEditFragment(
    val isEditable: Boolean = false,
    @LayoutRes private val layoutId: Int = R.layout.fragment_photo_edit
) : BaseFragment<TabPagerBinding3>() {


    companion object Factory {

        /**
         * The bundle keys written here must match the ones read in initView. photoList may be
         * null, and initView reads it back as null.
         */
        fun newInstance(
            classId: Int,
            className: String,
            spaceId: Int,
            albumName: String,
            photoList: ArrayList<String>?,
            isEditable: Boolean
        ): Fragment {
            return PhotoEditFragment(isEditable).apply {
                arguments = Bundle().apply {
                    putInt("param_class_id", classId)
                    putString("param_class_name", className)
                    putStringArrayList("param_photo_list", photoList)
                    putString("param_album_name", albumName)
                    putInt("param_key_space_id", spaceId)
                }
            }
        }
    }

    /**
     * Both view models are scoped to this fragment. The lazy one is created on its first use in
     * initView.
     */
    private val uploadViewModel by lazy { ViewModelProvider(this).get(PageViewModel::class.java) }

    private val photoViewModel by viewModels<ActionHandler>()

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        // The toolbar is registered as the title bar so the header is laid out clear of the status
        // bar.
        ImmersionBar.with(this)
            .titleBar(binding.header.toolbar)
            .init()

        // The layout reads its title from uploadViewModel, so the title is set right after the
        // binding is attached.
        binding.viewState = uploadViewModel
        uploadViewModel.title.setValue("上传照片")

        binding.presenter = photoViewModel
        binding.pager.apply {
            // With saving off, the pager does not restore its own state. The pages come from the
            // arguments each time initView runs.
            isSaveEnabled = false
        }
        // The editable flag reaches the view model before the pages are built below.
        photoViewModel.setEditable(isEditable)
        if (isEditable) {
            hideGone(binding.tabThree)
        }
        arguments?.apply {
            photoViewModel.setClassId(getInt("param_class_id"))
            // The empty default means a missing class or album name arrives as an empty string,
            // not null.
            photoViewModel.setClassName(getString("param_class_name", ""))
            photoViewModel.setSpaceId(getInt("param_key_space_id"))
            photoViewModel.setAlbumName(getString("param_album_name", ""))

            val photoList = getStringArrayList("param_photo_list")

            // initPages is called before pagerAdapter() is read for the adapter and the indicator.
            photoViewModel.initPages(this@PhotoEditFragment, photoList, isEditable)

            // Keeps every photo page alive while swiping, so labels and captions on pages off
            // screen are kept. For example, 5 photos gives a limit of 5; no photo keeps the default.
            binding.pager.offscreenPageLimit = photoList?.size?.takeIf { it > 0 } ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            binding.pager.adapter = photoViewModel.pagerAdapter()
            binding.pager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // position counts from 0, so the second of 5 pages shows "（ 2/5 ）". The
                    // callback fires on every scroll frame, so the same text is set many times
                    // during one swipe.
                    binding.tabTwo.setText("（ ${position + 1}/${photoViewModel.pagerAdapter().itemCount} ）")
                }
            })
        }
        // Students picked on the selection page are handed to the photo on the current page
        parentFragmentManager.setFragmentResultListener(
            "1001",
            this
        ) { requestKey, result ->
            when (requestKey) {
                "1001" -> {
                    // A missing or empty list leaves every page unchanged.
                    result.getParcelableArrayList<ClassUserInfo>("param_key_user_list")
                        ?.apply {
                            if (isNotEmpty()) {
                                // The labels go only to the page at currentItem, looked up in the
                                // adapter's fragment list.
                                val pagerAdapter =
                                    binding.pager.adapter as PageFragmentAdapter
                                val itemFragment =
                                    pagerAdapter.fragments[binding.pager.currentItem] as PhotoPreviewFragment
                                itemFragment.setUserList(this)
                            }
                        }
                }
            }
        }
    }

}
