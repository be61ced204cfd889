/*
 * Shows a paged, pull-to-refresh list of files of one type, loaded either from a personal space or
 * from the school depending on the is_personal argument. Arguments are read in onCreate, and the
 * lazily built adapter and initView both depend on them. The observer on classFilesLive replaces
 * the list on refresh and appends on load-more, with pageIndex reset or advanced before initView
 * re-requests. The back icon toggles an expand animation that rotates it and slides the add and
 * more icons together. The add icon opens a gallery picker.
 */
package files

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.ListRefreshBinding
import app.settings.DensityUtils
import app.settings.Glide4Engine
import app.viewmodel.GradeFileVm
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.adapter.GradeFileAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PersonalDetailFileFragment(private val layoutId: Int = R.layout.fragment_personal_detail_file) :
    BaseFragment<ListRefreshBinding>(true) {
    override fun getLayoutId(): Int = layoutId

    private var fileSpace: String? = null
    private var isPersonal: Boolean = false
    private var fileType = 0
    private val viewModel by viewModels<GradeFileVm>()
    /**
     * Lazy, so it is first built in initData, after onCreate has set fileSpace and isPersonal; the
     * third argument is 0 for personal lists and 2 otherwise.
     */
    private val adapter by lazy {
        GradeFileAdapter(
            viewModel,
            fileSpace,
            if (isPersonal) 0 else 2,
            this
        )
    }
    private var pageIndex = 0


    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        super.initData()
        binding.recyclerList.adapter = adapter
        viewModel.classFilesLive.observe(this) { files ->
            val refresh = binding.refreshLayout.isRefreshing
            if (refresh) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(files)
            } else {
                // An empty load-more page only marks the end of paging; a non-empty one is
                // appended before the load-more spinner is finished.
                when {
                    files.isNullOrEmpty() -> binding.refreshLayout.setNoMoreData(true)
                    else -> {
                        adapter.addData(files)
                        binding.refreshLayout.finishLoadMore()
                    }
                }

            }
            // Passes true when the adapter holds no rows at all.
            binding.setFlag(adapter.data.isNullOrEmpty())
        }
        binding.backIcon.animation = AnimationUtils.makeInChildBottomAnimation(requireContext())
        binding.backIcon.setOnClickListener {
            // Disabled until the rotation animator ends, so repeated taps cannot start overlapping
            // toggles that would read a half-finished rotation.
            binding.backIcon.isEnabled = false
            toggleExpand()
        }
        binding.addIcon.setOnClickListener {
             // Picks at most one item of any media type, with cropping and scaling enabled and
             // images loaded through Glide4Engine.
             PictureSelector.create(requireActivity())
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(1)
                .isEnableCrop(true)
                .scaleEnabled(true)
                .imageEngine(Glide4Engine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {}

                    override fun onResult(result: List<LocalMedia>) {


                    }
                })
        }
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            initView()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            initView()
        }
    }

    override fun initView() {
        // Only the personal source receives fileSpace; school files are keyed by page and type
        // alone.
        if (isPersonal) {
            viewModel.loadPersonalFile(pageIndex, fileType, fileSpace)
        } else {
            viewModel.loadSchoolFile(pageIndex, fileType)
        }

    }

    // Rotates the back icon and slides the add/more icons in or out.
    private fun toggleExpand() {
        val rotation = binding.backIcon.rotation
        // A negative rotation marks the expanded state, so -180 animates back to 0 and 0 animates
        // to -180.
        val endValue = if (rotation < 0) 0F else -180F
        val animator = ValueAnimator.ofFloat(binding.backIcon.rotation, endValue)
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.backIcon.rotation = value
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Re-enabling only here ties the button's availability to the rotation, not to the
            // slide animator.
            override fun onAnimationEnd(animation: Animator) {
                binding.backIcon.isEnabled = true
            }

            override fun onAnimationCancel(animation: Animator) {


            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animator.start()
        // The slide distance is 186 dp converted to pixels for the current screen.
        val endX = DensityUtils.dpToPx(requireContext(), 186F).toFloat()
        // Toggles from the current offset: a positive translation slides back to 0, otherwise the
        // icons slide out to endX. Both icons share each animated value, so they move as one.
        val showAddAnimator = ValueAnimator.ofFloat(
            binding.moreIcon.translationX,
            if (binding.moreIcon.translationX > 0) 0F else endX
        )
        showAddAnimator.addUpdateListener {
            val offset = it.animatedValue as Float
            binding.moreIcon.translationX = offset
            binding.addIcon.translationX = offset
        }
        showAddAnimator.start()

    }

    /**
     * Missing keys leave fileType 0, fileSpace null and isPersonal false, which selects the school
     * source.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            fileType = it.getInt("file_type")
            fileSpace = it.getString("fileSpace")
            isPersonal = it.getBoolean("is_personal")
        }
    }

    companion object {
        fun newInstance(
            fileSpace: String?,
            fileType: Int,
            isPersonal: Boolean
        ): PersonalDetailFileFragment {
            val fragment = PersonalDetailFileFragment()
            fragment.arguments = Bundle().apply {
                putInt("file_type", fileType)
                putString("fileSpace", fileSpace)
                putBoolean("is_personal", isPersonal)
            }

            return fragment

        }
    }
}
