/*
 * Binds account items into a list where one row, tracked by selectedPosition, gets a highlighted
 * background. A tap on a different row moves the selection and rebinds every row, so convert
 * clears the old highlight and draws the new one.
 */
package com.obvario.mrzy.common_ui.login.adapter

import android.view.View
import app.databinding.PopupBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter
import model.AccountItem

class AccountAdapter : BaseBindAdapter<AccountItem, PopupBinding>(R.layout.item_account_layout, 16) {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    var selectedPosition: Int = 0
        private set

    init {
        animationEnable = false
        setOnItemClickListener { adapter, view, position ->
            if (position != selectedPosition) {
                selectedPosition = position
                notifyItemRangeChanged(0, data.size)
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<PopupBinding>, item: AccountItem) {
        super.convert(holder, item)
        if (selectedPosition == holder.absoluteAdapterPosition) {
            holder.dataBinding?.root?.setBackgroundResource(R.drawable.shape_corner_20_ddf3ff)
        } else {
            // The background must be cleared because holders are recycled and would otherwise keep
            // an earlier highlight.
            holder.dataBinding?.root?.background = null
        }
    }

}
