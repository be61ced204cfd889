/*
 * Fills the top-right popup menu with ClassHandler entries. Each row shows its titleRes as text,
 * and a tap hands back that same titleRes as the type.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import android.view.View
import app.databinding.AbstractTitleBarBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import app.classes.ClassHandler

/**
 * 右上角控制菜单适配器
 */
class MyClassControlPopupAdapter(onCLick: (type: Int) -> Unit) :
    BaseBindAdapter<ClassHandler, AbstractTitleBarBinding>(R.layout.item_right_top_popup,
        16) {
    init {
        // The string resource id doubles as the action type, so callers tell actions apart by
        // titleRes.
        setOnItemClickListener { adapter, view, position ->
            onCLick(data[position].titleRes)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AbstractTitleBarBinding>,
        item: ClassHandler,
    ) {
        super.convert(holder, item)
        holder.dataBinding?.also {
            // The divider is hidden only on the last row: with 3 items, position 2 equals 3 minus
            // 1 and becomes INVISIBLE. INVISIBLE keeps the row height unchanged.
            it.divider.visibility =
                if (holder.bindingAdapterPosition == data.size.minus(1)) View.INVISIBLE else View.VISIBLE
            it.titleView.setText(item.titleRes)
        }
    }
}
