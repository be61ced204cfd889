/*
 * Shows a list of plain strings with the item_time_index_text layout through BaseBindAdapter,
 * writing each string into the row binding's title after the base class has bound the row.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.TextValueBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

class TimeIndexTextAdapter(layoutId: Int = R.layout.item_time_index_text) :
    BaseBindAdapter<String, TextValueBinding>(layoutId, 64) {

    override fun convert(holder: BaseDataBindingHolder<TextValueBinding>, item: String) {
        super.convert(holder, item)
        // The ?. call skips the assignment when the holder has no binding, so the row's title is
        // left unset instead of throwing.
        holder.dataBinding?.title = item
    }
}
