/*
 * Binds selectable class member rows in a fuzzy-searchable list and registers rb_preview taps for
 * the base adapter's child-click listener.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import com.obvario.uimodel.ui.search.FuzzySearchBaseAdapter
import app.databinding.ClassUserItemBinding
import search.FuzzyMatcher

class ClassUserSelectAdapter(
    @LayoutRes layoutId: Int = R.layout.item_class_user_select
) :
    FuzzySearchBaseAdapter<ClassUserInfo, ClassUserItemBinding>(
        FuzzyMatcher(),
        layoutId,
        63
    ) {
    init {
        addChildClickViewIds(R.id.rb_preview)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ClassUserItemBinding>,
        item: ClassUserInfo
    ) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            userInfo = item
            // Set explicitly on every bind so that a recycled row never keeps the previous item's
            // check state.
            selectCheckBox.isChecked = item.isCheck
        }
    }
}
