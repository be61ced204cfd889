/*
 * Grid adapter over LayoutOptions items. Each row shows the item and takes its tint from
 * item.height read as a colour resource; the label is bold when the item is enabled and sized from
 * item.size. A click hands the item's width to the onClick callback.
 */
package com.obvario.mrzy.common_ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

import app.databinding.CountBinding

import layout.LayoutOptions

class AdapterItemGrid(layoutId: Int = R.layout.item_grid, val onClick: ((width: Int) -> Unit)) :
    BaseBindAdapter<LayoutOptions, CountBinding>(layoutId, 16) {
    init {
        setOnItemClickListener { adapter, view, position ->
            handleItemClick(
                adapter,
                view,
                position
            )
        }
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        // The callback receives only item.width, not the position or the item.
        onClick(item.width)
    }


    override fun convert(
        holder: BaseDataBindingHolder<CountBinding>,
        item: LayoutOptions
    ) {
        super.convert(holder, item)
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.item = item
            // item.height must be a colour resource id, or getColor throws
            // Resources.NotFoundException.
            dataBinding.count = ContextCompat.getColor(context, item.height)
            dataBinding.label.setTypeface(if (item.enabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            dataBinding.label.setTextSize(item.size.toFloat())
        }
    }
}
