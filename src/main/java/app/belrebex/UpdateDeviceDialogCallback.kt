/*
 * Returns a callback for the device-name dialog that saves the entered remark as the user's real
 * name, inside a coroutine started by vmLaunch.
 */
package app.belrebex

import api.ApiHolder
import app.util.showToastText
import belrebex.GradeFragment
import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import dialog2.DeviceNameDialog
import mironix.NetBaseModel

inline fun UpdateDeviceDialogCallback(
    vm: GradeHomeDetailVm,
    user: UserBaseEntity,
    fragment: GradeFragment
): (remark: String, dialog: DeviceNameDialog) -> Unit {
    return { remark, dialog ->
        vm.vmLaunch {
            ApiHolder.getPortalApi()
                .updateUserRealName(user.openId, remark).handle({ _, msg ->
                    fragment.requireContext().showToastText(msg ?: "修改失败")
                }, {
                    fragment.requireContext().showToastText("修改成功")
                    // The dialog is dismissed only on success, so after a failed rename it stays
                    // open for another try.
                    dialog.dismiss()
                    vm.loadHomeData(vm.classId)
                })
        }
    }
}
