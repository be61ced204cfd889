/*
 * Shows image URLs in a list, loading each through Glide with placeholder and error drawables, and
 * hands the tapped URL to the optional callback given at construction.
 */
package com.obvario.mrzy.iot.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R

class ScanImageAdapter(private val onImageClick: ((String) -> Unit)? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scan_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.ivImage)
        Glide.with(context)
            .load(item)
            .placeholder(R.drawable.scan_image_placeholder)
            .error(R.drawable.scan_image_error)
            .into(imageView)

        // Set on every bind, so a recycled view reports the URL of its current item; with no
        // callback, taps do nothing.
        holder.getView<View>(R.id.ivImage).setOnClickListener {
            onImageClicked(it = it, item = item)
        }
    }

    private fun onImageClicked(it: View, item: String) {
        onImageClick?.invoke(item)
    }
}
