package com.obvario.mrzy.ui.teacher.classes.adapter

import android.view.View
import android.widget.ImageView
import app.settings.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPersonal

/**
 * The photos of one day in a child's growth album: a thumbnail each, with a play mark on videos
 * (file type 2) and the music placeholder for audio (file type 3). A tap reports the photo.
 */
class ClassGrownupPersonalPhotoAdapter(layoutId: Int = R.layout.item_grownup_personal_photo) :
    BaseQuickAdapter<BelreBexPersonal, BaseViewHolder>(layoutId) {

    interface OnItemClickListener {
        fun onItemClick(item1: BelreBexPersonal)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        setOnItemClickListener { _, _, position -> listener.onItemClick(getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: BelreBexPersonal) {
        val photo = holder.getView<ImageView>(R.id.iv_photo)
        if (item.fileType == 3) {
            ImageLoader.loadResourceImage(context, R.mipmap.img_album_music_placeholder, photo)
        } else {
            ImageLoader.loadImage(context, item.url, photo)
        }
        holder.getView<View>(R.id.iv_play).visibility = if (item.fileType == 2) View.VISIBLE else View.GONE
    }
}
