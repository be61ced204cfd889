/*
 * Lists the user's identities for switching, choosing a student, teacher or no-identity row by
 * userType. Row child clicks are passed into onChildClick. The switch button shows loading,
 * records in switchEnabled whether the target userType is nonzero, and asks the view model to
 * switch by openId. The delete button opens a confirm dialog unless the row is the currently
 * logged-in identity, and a confirmed delete removes the row on success.
 */
package com.obvario.mrzy.common_ui.occupation.adapter

import android.view.View
import app.dialog.TipDeleteIdentityDialog
import app.occupation.provider.NoIdentityProvider
import app.occupation.provider.StudentIdentityProvider
import app.occupation.provider.TeacherIdentityProvider
import app.util.showToastRes
import app.util.showToastText
import app.viewmodel.CommentData
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.occupation.ui.ActivityOccupationList
import occupation.vm.SwitchOccupationViewModel

/**
 * 切换身份界面列表
 */
class AdapterSwitchOccupation(
    private val activity: ActivityOccupationList,
    val viewModel: SwitchOccupationViewModel
) : BaseProviderMultiAdapter<UserEntity>() {
    /**
     * Starts true and is readable from outside, but only onChildClick sets it, to false when the
     * last switch target had userType 0.
     */
    var switchEnabled = true
        private set

    init {
        addItemProvider(
            StudentIdentityProvider().apply {
                addChildClickViewIds(
                    R.id.joinTitle,
                    R.id.identityUserSwitch,
                    R.id.identityDelete
                )
            }
        )
        addItemProvider(
            TeacherIdentityProvider().apply {
                addChildClickViewIds(
                    R.id.joinTitle,
                    R.id.identityUserSwitch,
                    R.id.identityDelete
                )
            }
        )
        addItemProvider(
            NoIdentityProvider(activity).apply {
                addChildClickViewIds(
                    R.id.joinTitle,
                    R.id.identityUserSwitch,
                    R.id.identityDelete
                )
            }
        )
    }

    fun onChildClick(user: UserEntity, position: Int, view: View) {
        when (view.id) {
            R.id.identityUserSwitch -> {
                //切换身份
                activity.showLoading()
                switchEnabled = user.userType != 0
                switchTo(user)
            }
            R.id.identityDelete -> {
                // When no current user is stored, a delete click does nothing.
                val entity = CommentData.instance.user
                if (entity != null) {
                    if (entity.openId == user.openId) {
                        context.showToastText("当前登录身份不能删除")
                    } else {
                        showDeleteDialog(user, position)
                    }
                }
            }
        }
    }

    fun showDeleteDialog(
        user: UserEntity, position: Int
    ) {
        val dialog = TipDeleteIdentityDialog(
            context.getString(R.string.textDeleteTip), context.getString(R.string.textDelete)
        ) { tipDialog ->
            viewModel.deleteUserIdentity(
                user.openId,
                position
            ) { result ->
                if (result.second) {

                    context.showToastRes(R.string.textDeleteSuccess)
                    //删除成功，移除数据源
                    data.remove(user)
                    // If the callback's position differs from the removed entry's index, the
                    // notification points at the wrong row.
                    notifyItemRemoved(result.first)
                } else {
                    context.showToastRes(R.string.textDeleteField)
                }
                tipDialog.dismiss()
            }
        }
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Only passes the openId on; the loading state shown in onChildClick is not cleared here.
     */
    fun switchTo(user: UserEntity) {
        viewModel.switchIdentity(activity, user.openId)
    }

    override fun getItemType(
        data: List<UserEntity>, position: Int
    ): Int {
        val userType = data[position].userType
        // Any userType other than 0 or 1, such as 3, maps to view type 2.
        return when (userType) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }
}
