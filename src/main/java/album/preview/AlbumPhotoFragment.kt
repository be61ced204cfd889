/*
 * Shows one album item as a pager page: a header with description, title, avatar and an optional
 * formatted time, plus an icon image whose content depends on the entity's file type. The
 * fragment's own AlbumPreviewPhotoVM loads type 1 images into the layout and, whenever its
 * previewReady signal fires, draws the entity's labels onto that same layout. Tapping the icon
 * opens ViewPreviewActivity only for type 1 items.
 */
package album.preview

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.belrebex.AlbumPreviewPhotoVM
import app.databinding.AvatarBinding
import app.settings.DateUtils
import app.settings.ImageLoader
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.activity.ViewPreviewActivity
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity

/**
 * Every parameter has a default, so the fragment can also be built with no arguments, giving an
 * entity of empty strings and fileType 0.
 */
class AlbumPhotoFragment(
    override val entity: BelreBexPhotoEntity = BelreBexPhotoEntity("", "", "", fileType = 0, albumId = 0, classId = 0, coverLabel = null),
    @LayoutRes private val layoutRes: Int = R.layout.fragment_album_preview_photo
) : BaseFragment<AvatarBinding>(),AlbumEntityHolder {


    companion object {
        fun newInstance(entity: BelreBexPhotoEntity) = AlbumPhotoFragment(entity)
    }


    private val viewModel by viewModels<AlbumPreviewPhotoVM>()

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initData() {
        // The emitted value is ignored; each emission redraws the labels for this page's entity.
        viewModel.previewReady.observe(this) {
            viewModel.showLabels(entity,binding.layout)
        }
    }

    override fun initView() {
        binding.nameView.text = entity.desc
        binding.tvTitle.text = entity.title
        ImageLoader.loadImage(requireContext(), entity.userAvatar?:"", binding.avatarImage)
        // An empty time leaves the tv label as the layout defines it.
        if (entity.time.isNotEmpty()) {
            binding.tv.text = DateUtils.formatDate(
                DateUtils.parseTimestamp(entity.time),
                8
            )
        }
        
        // Type 1 loads through the view model, type 3 shows a bundled placeholder, and any other
        // type leaves the icon unset.
        when(entity.fileType){
            1->{ viewModel.loadImage(requireContext(),binding.layout, binding.iconImage, entity.url) }
            3->{
                ImageLoader.loadResourceImage(requireContext(), R.mipmap.img_album_music_placeholder, binding.iconImage)
            }
        }

        // The click is registered for every type but acts only on type 1, passing the single url
        // and the icon view.
        binding.iconImage.setOnClickListener {
            when(entity.fileType) {
                1 -> {
                    ViewPreviewActivity.start(
                        requireActivity(),
                        arrayOf( entity.url),
                        binding.iconImage
                    )
                }
            }
        }
    }
}
