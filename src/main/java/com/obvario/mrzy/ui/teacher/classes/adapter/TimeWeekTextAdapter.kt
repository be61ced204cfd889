/*
 * Shows a list of plain strings with the item_time_week_text layout through BaseBindAdapter,
 * writing each string into the row binding's text property after the base class has bound the row.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.AbstractTextBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

class TimeWeekTextAdapter(layoutId: Int = R.layout.item_time_week_text) :
    BaseBindAdapter<String, AbstractTextBinding>(layoutId, 64) {

    override fun convert(holder: BaseDataBindingHolder<AbstractTextBinding>, item: String) {
        super.convert(holder, item)
        // The ?. call skips the assignment when the holder has no binding, so the row's text is
        // left unset instead of throwing.
        holder.dataBinding?.text = item
    }
}
