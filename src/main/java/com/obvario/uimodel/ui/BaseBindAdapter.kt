/*
 * Base adapter binding each list item to a data-binding variable, then flushing bindings so rows
 * show current data immediately.
 */
package com.obvario.uimodel.ui

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

open class BaseBindAdapter<T, BD : ViewDataBinding>(
        layoutRes: Int,
        val variableId: Int? = null
) : BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutRes) {
    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        // With no variable id, items are not bound here and binding is left to subclasses.
        variableId?.let {
            holder.dataBinding?.apply {
                setVariable(variableId, item)
            }
        }
        holder.dataBinding?.apply {
            executePendingBindings()
        }
    }
}
