package com.obvario.mrzy.ui.teacher.classes.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity

/**
 * The class albums: item type 1 is the "new album" tile, type 2 an album, whose more button
 * shows a mask with rename and delete (icon_more, mask, tv_edit and tv_del are child clicks).
 */
class BelreBexAdapter : BaseMultiItemQuickAdapter<BelreBexEntity, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_belrebex_add)
        addItemType(2, R.layout.item_belrebex)
        addChildClickViewIds(R.id.icon_more, R.id.mask, R.id.tv_edit, R.id.tv_del)
    }

    override fun convert(holder: BaseViewHolder, item: BelreBexEntity) {
        holder.setText(R.id.tv_name, item.name ?: "")
        if (item.itemType == 2) {
            holder.setText(R.id.tv_date, item.date ?: "")
            holder.getView<View>(R.id.mask).visibility = if (item.showMask) View.VISIBLE else View.GONE
        }
    }
}
