/*
 * Builds a suspend callback that grants a user class-admin rights only after a permission check,
 * then shows a toast and reloads the class home data on success.
 */
package app.belrebex

import api.ApiHolder
import app.util.showToastText
import belrebex.GradeFragment
import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.ui.teacher.classes.entity.Admin

inline fun SetAdminDialogCallback(
    vm: GradeHomeDetailVm,
    user: UserBaseEntity,
    fragment: GradeFragment
): suspend () -> Unit {
    return {
        vm.checkClassPermission {
            // Without permission it only shows a toast and returns from the checkClassPermission
            // lambda, so the add-admin request is never sent.
            if (!it) {
                fragment.requireContext().showToastText("无权限")
                return@checkClassPermission
            }
            ApiHolder.getMrzyApi()
                .addAdmin(Admin("CLASS_ADMIN", user.openId, arrayListOf(vm.classId)))
                .handle(onSuccess = {
                    fragment.requireContext().showToastText("设置管理员权限成功")
                    vm.loadHomeData(vm.classId)
                })
        }
    }
}
