/*
 * Data-bound list adapter for LayoutOptions rows: the base class binds each row, then convert
 * styles it, and taps report an Int from the row.
 */
package com.obvario.uimodel.adapter

import android.graphics.Typeface

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.BR
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

import databinding.ItemNormalBinding

import layout.LayoutOptions

import androidx.core.content.ContextCompat

/**
 * @param  onClick Int是点击的item的数据
 */
class ActionAdapter(layoutRes: Int = R.layout.item_normal, val onClick: (Int) -> Unit) :
    BaseBindAdapter<LayoutOptions, ItemNormalBinding>(layoutRes, BR.item) {

    init {
        // Passes the tapped row's width field, not its position, to onClick.
        setOnItemClickListener { _, _, position ->
            onClick(data[position].width)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemNormalBinding>, item: LayoutOptions) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            setItem(item)
            // item.height is resolved as a color resource and the color passed on.
            setImgHeight(ContextCompat.getColor(context, item.height))
            tv.setTypeface(if (item.enabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            // Size is read as sp.
            tv.textSize = item.size.toFloat()
        }
    }
}
