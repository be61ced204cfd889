/*
 * Pages of images bound from path strings. Each row gets a black or transparent background from
 * blackBackground, along with the fixed imageType and the path, and a tap on the photo runs
 * onTapListener.
 */
package com.obvario.mrzy.common_ui.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

import app.databinding.PhotoViewBinding

/**
 * blackBackground is a var, but rows already drawn keep their colour until they are bound again.
 */
class ImageAdapter(
    private val imageType: Int = 2, var blackBackground: Boolean = true, private val onTapListener: (() -> Unit)? = null
) : BaseBindAdapter<String, PhotoViewBinding>(R.layout.item_image_priview_layout) {


    override fun convert(
        holder: BaseDataBindingHolder<PhotoViewBinding>, item: String
    ) {
        super.convert(holder, item)
        val dataBinding: PhotoViewBinding? = holder.dataBinding
        if (dataBinding != null) {
            if (blackBackground) {
                dataBinding.root.setBackgroundColor(Color.BLACK)
            } else {
                dataBinding.root.setBackgroundColor(Color.TRANSPARENT)
            }
            // The binding's position variable receives imageType, not the adapter position.
            dataBinding.position = imageType
            dataBinding.imagePath = item
            dataBinding.photoView.setOnViewTapListener { view, x, y ->
                handleTap(view, x, y)
            }
        }
    }

    /**
     * Nothing happens when no listener was given; the tap coordinates are not used.
     */
    private fun handleTap(view: View, x: Float, y: Float) {
        onTapListener?.invoke()
    }

}
