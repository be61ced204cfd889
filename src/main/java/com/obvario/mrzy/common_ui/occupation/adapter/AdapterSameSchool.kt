/*
 * Lists schools the user can join. Tapping a row's join button opens a bottom confirm dialog for
 * that item. On confirm it starts ActivityCompleteIdentityInfo with JOIN_TYPE 2. When the
 * confirmed value is an InviteSchoolItem, it also passes that item's invite code as a string.
 */
package com.obvario.mrzy.common_ui.occupation.adapter

import android.content.Intent
import android.os.Bundle
import app.dialog.BottomOccupationJoinDialog
import app.databinding.TextItemBinding
import model.InviteSchoolItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteIdentityInfo
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * 同校列表
 */
class AdapterSameSchool(layoutId: Int = R.layout.item_join_school) :
    // 44：数据绑定变量 id
    BaseBindAdapter<InviteSchoolItem, TextItemBinding>(layoutId, 44) {
    init {
        addChildClickViewIds(R.id.join)
        setOnItemChildClickListener { _, _, position ->
            val inviteSchoolItem = data[position]
            val confirmDialog = BottomOccupationJoinDialog(context, true)
            confirmDialog.confirmListener = { school, _ ->
                val extra = Bundle()
                extra.putInt("JOIN_TYPE", 2)
                if (school is InviteSchoolItem) {
                    extra.putString("C_INVITE_CODE", school.inviteCode.toString())
                }
                val intent = Intent(context, ActivityCompleteIdentityInfo::class.java)
                intent.putExtras(extra)
                context.startActivity(intent)
            }
            confirmDialog.showDialog(inviteSchoolItem)

        }
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
    }
}
