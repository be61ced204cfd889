/*
 * Lists identities that can be recovered, choosing a student, teacher or no-identity row provider
 * by userType. A tap on the recover button, passed in through onChildClick, opens a confirmation
 * dialog. On confirm, the view model recovers the identity by openId. On success the row is
 * removed and funUser receives the recovered entry, and the dialog is dismissed after either
 * outcome.
 */
package com.obvario.mrzy.common_ui.occupation.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.TipDeleteIdentityDialog
import app.occupation.provider.RecoverNoIdentityProvider
import app.occupation.provider.RecoverStudentIdentityProvider
import app.occupation.provider.RecoverTeacherIdentityProvider
import app.util.showToastRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import occupation.vm.SwitchOccupationViewModel

class AdapterRecoverOccupation(
    private val activity: AppCompatActivity,
    val viewModel: SwitchOccupationViewModel,
    val funUser: (UserEntity) -> Unit
) : BaseProviderMultiAdapter<UserEntity>() {

    init {
        addItemProvider(
            RecoverStudentIdentityProvider().apply {
                addChildClickViewIds(R.id.recoverIdentity)
            }
        )
        addItemProvider(
            RecoverTeacherIdentityProvider().apply {
                addChildClickViewIds(R.id.recoverIdentity)
            }
        )
        addItemProvider(
            RecoverNoIdentityProvider(activity).apply {
                addChildClickViewIds(R.id.recoverIdentity)
            }
        )
    }

    /**
     * Clicks on any view other than the recover button are ignored.
     */
    fun onChildClick(user: UserEntity, position: Int, view: View) {
        if (view.id == R.id.recoverIdentity) {
            //恢复当前三大身份
            showRecoverDialog(user, position)
        }
    }

    fun showRecoverDialog(
        user: UserEntity,
        position: Int
    ) {
        val dialog = TipDeleteIdentityDialog(
            context.getString(R.string.textRecoverTip),
            context.getString(R.string.textRecover)
        ) { tipDialog ->
            viewModel.recoverIdentity(user.openId, position) { result ->
                if (result.second) {
                    context.showToastRes(R.string.recoverSuccess)

                    // Removes by object but notifies with the position echoed back by the view
                    // model, so both must refer to the same row.
                    data.remove(user)
                    notifyItemRemoved(result.first)
                    funUser(user)
                } else {
                    context.showToastRes(R.string.recoverField)
                }
                tipDialog.dismiss()
            }
        }
        dialog.show(activity.supportFragmentManager)
    }

    override fun getItemType(
        data: List<UserEntity>,
        position: Int
    ): Int {
        val userType = data[position].userType
        // Maps userType 0 to type 0 and 1 to type 1; any other value, for example 5 or -1, falls
        // to type 2.
        return when (userType) {
            0 -> {
                0
            }
            1 -> {
                1
            }
            else -> {
                2
            }
        }
    }
}
