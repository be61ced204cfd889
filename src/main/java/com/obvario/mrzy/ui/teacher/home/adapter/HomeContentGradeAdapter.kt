/*
 * Binds one row per group, showing its grade name and its card count.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.TwoTextViewBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserClassEntity
import com.obvario.uimodel.ui.BaseBindAdapter

class HomeContentGradeAdapter :
    BaseBindAdapter<UserClassEntity, TwoTextViewBinding>(R.layout.item_home_grade_satisfy, 16) {

    override fun convert(
        holder: BaseDataBindingHolder<TwoTextViewBinding>,
        item: UserClassEntity
    ) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            this.firstText.text = item.gradeName
            // A null cardsCount is shown as "0" rather than left empty.
            this.secondText.text = (item.cardsCount ?: 0).toString()
        }
    }
}
