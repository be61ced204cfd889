/*
 * Shows a list of users where exactly one row, chosen by tapping, gets the highlighted background.
 * The selection lives in selectedPosition, and convert compares each row's position against it.
 */
package com.obvario.mrzy.ui.teacher.me.adapter

import app.databinding.UserItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.uimodel.ui.BaseBindAdapter

class SimulationAdapter :BaseBindAdapter<UserEntity,UserItemBinding>(R.layout.item_search_layout,16){
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    var selectedPosition = 0
    init {
        // Item animations are turned off, so the full rebind on each selection change does not
        // replay them.
        adapterAnimation = null
        animationEnable = false
        setOnItemClickListener { adapter, view, position ->
            if (position != selectedPosition){
                selectedPosition = position
                // All rows are rebound so the old row loses its highlight and the new one gains
                // it.
                notifyItemRangeChanged(0,data.size)
            }
        }
    }
    override fun convert(holder: BaseDataBindingHolder<UserItemBinding>, item: UserEntity) {
        super.convert(holder, item)

        // With selectedPosition 2, only the row at absolute position 2 gets the blue rounded
        // background.
        if (selectedPosition == holder.absoluteAdapterPosition){
            holder.dataBinding?.root?.setBackgroundResource(R.drawable.shape_corner_20_ddf3ff)
        }else{
            holder.dataBinding?.root?.setBackgroundResource(R.drawable.shape_10_bg_ffffff)
        }

    }
}
