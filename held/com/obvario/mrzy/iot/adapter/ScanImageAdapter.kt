package com.obvario.mrzy.iot.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import res.Drawables
import res.LayoutIds
import res.ViewIds

/**
 * The click callback is optional; without one, tapping an image does nothing.
 */
class ScanImageAdapter(private val onImageClick: ((String) -> Unit)? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.itemScanImage) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(ViewIds.ivImage)
        Glide.with(context)
            .load(item)
            .j(Drawables.scanImagePlaceholder)
            .Y(Drawables.scanImageError)
            .into(imageView)

        // The tapped image's own URL string is what reaches the callback.
        holder.getView<View>(ViewIds.ivImage).setOnClickListener {
            onImageClicked(it = it, item = item)
        }
    }

    private fun onImageClicked(it: View, item: String) {
        onImageClick?.invoke(item)
    }
}
