/*
 * Binds each UserClassEntity to a grade detail row showing the grade name, the card count and the
 * value of unScanCount().
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserClassEntity
import com.obvario.uimodel.ui.BaseBindAdapter

import app.databinding.StatBinding

class SendContentGradeAdapter :
    BaseBindAdapter<UserClassEntity, StatBinding>(R.layout.item_grade_detail, 16) {
    override fun convert(holder: BaseDataBindingHolder<StatBinding>, item: UserClassEntity) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            labelOne.text = item.gradeName
            // A null cardsCount is shown as "0", not as "null".
            labelTwo.text = (item.cardsCount ?: 0).toString()
            labelThree.text = item.unScanCount().toString()
        }
    }
}
