package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.PhotoItemBinding
import app.settings.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * The photos and videos of an album, in a grid: a photo's picture, a video's first frame, the
 * music placeholder for audio (file type 3).
 */
class BelreBexPhotoAdapter(layoutId: Int = R.layout.item_class_album_photo) :
    BaseBindAdapter<BelreBexPhotoEntity, PhotoItemBinding>(layoutId, 16) {

    override fun convert(holder: BaseDataBindingHolder<PhotoItemBinding>, item: BelreBexPhotoEntity) {
        super.convert(holder, item)
        val image = holder.dataBinding?.image ?: return
        when (item.fileType) {
            2 -> ImageLoader.loadVideoFrame(context, item.url, image, 0)
            3 -> ImageLoader.loadResourceImage(context, R.mipmap.img_album_music_placeholder, image)
            else -> ImageLoader.loadImage(context, item.url, image)
        }
    }
}
