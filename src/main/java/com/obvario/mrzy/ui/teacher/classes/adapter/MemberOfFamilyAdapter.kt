/*
 * Lists the members of a student's family, with one constructor flag deciding what each row
 * offers. When removable is true, a row shows the member's real name and a 移除 (remove) button.
 * Otherwise it shows the phone number and a 拨打 (call) button. Row taps pass the item to
 * itemClickListener, and they are ignored when no listener is given.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.StudentFamilyUser
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.StudentFamilyBinding

class MemberOfFamilyAdapter (
    private val removable :Boolean = true,
    layoutResId: Int = R.layout.item_member,
    private val itemClickListener: ((StudentFamilyUser) -> Unit)? = null
) :
        BaseBindAdapter<StudentFamilyUser, StudentFamilyBinding>(layoutResId, 16) {

        init {
            setOnItemClickListener { _, _, position ->
                itemClickListener?.invoke(getItem(position))
            }
        }

        override fun convert(
                holder: BaseDataBindingHolder<StudentFamilyBinding>,
                item: StudentFamilyUser
        ) {
            super.convert(holder, item)
            holder.dataBinding?.apply {
                // The flag is fixed at construction, so every row of one adapter shows the same
                // kind of button.
                if (this@MemberOfFamilyAdapter.removable){
                    detailText.text = item.userRealName
                    actionButton.setBackgroundResource(R.drawable.shape_corner_5_ff5252)
                    actionButton.text = "移除"
                }else{
                    detailText.text = item.userPhone
                    actionButton.setBackgroundResource(R.drawable.shape_5_corner_28)
                    actionButton.text = "拨打"
                }
            }
        }
    }
