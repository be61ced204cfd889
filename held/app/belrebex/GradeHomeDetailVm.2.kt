package app.belrebex

import android.content.Intent
import android.net.Uri
import app.ext.launchRequest
import belrebex.GradeFragment
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.common_ui.message.activity.MessageActivity
import com.obvario.mrzy.common_ui.message.entity.MessageUser
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import dialog2.DeviceNameDialog

class GradeHomeDetailVm {
    /**
     * Maps the chosen menu item, identified by its string resource id, to an action on this one
     * member. Ids not listed here do nothing.
     */
    internal class MemberActionHandler(private val fragment: GradeFragment, private val entity: UserBaseEntity, private val vm: GradeHomeDetailVm) : (Int) -> Unit {
        override fun invoke(it: Int) {
            when(it) {
                R.string.textSendMessage -> MessageActivity.start(fragment.requireContext(), MessageUser(entity.openId, entity.userRealName, entity.userAvatar))
                // ACTION_DIAL only opens the dialer with the number filled in. It never places the
                // call itself.
                R.string.textCallPhone -> fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ entity.userPhone)))
                R.string.textModifyName ->
                    DeviceNameDialog(
                        title = R.string.textModifyClassName,
                        deviceName = entity.userRealName,
                        dialogCallback = UpdateDeviceDialogCallback(vm, entity, fragment)
                    ).show(fragment.t())
                R.string.textRemoveTeacher -> {
                    vm.launchRequest {
                        fragment.rep.delTeacher(entity.openId).collect {
                            popToastSuccess(R.string.textDelSuccess)
                            // Posting true lets teacher-member lists that observe this flag
                            // refresh after the removal.
                            GlobalLiveData.updateTeachMember.postValue(true)
                        }
                    }
                }
                R.string.textSetGradeManager -> {
                    vm.launchRequest {
                        // The answer about other admins goes to startAction together with the
                        // callback, and startAction decides what happens next.
                        fragment.rep.isOtherAdmin(entity.openId).collect {
                            vm.startAction(SetAdminDialogCallback(vm, entity, fragment), it)
                        }
                    }
                }
                R.string.textCancelGradeManager -> {
                    vm.launchRequest {
                        // The server check runs first, and its result decides through startAction
                        // whether the cancel action proceeds.
                        fragment.rep.tryCanCancel(entity.openId).collect {
                            vm.startAction(CancelAdminAction(entity, vm, fragment),it)
                        }
                    }
                }
                R.string.textReportUser -> {
                    SecondActivity.startClassReport(requireContext=fragment.requireContext(), userOpenId = entity.openId, userName = entity.userRealName);
                }
            }
        }
    }
}
