/*
 * Revokes a user's class-admin role for the view model's current class; on success it shows a
 * toast and reloads that class's home data.
 */
package app.belrebex

import api.ApiHolder
import app.util.showToastText
import belrebex.GradeFragment
import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.ui.teacher.classes.entity.Admin

class CancelAdminAction(
    private val user: UserBaseEntity,
    private val vm: GradeHomeDetailVm,
    private val fragment: GradeFragment
) {
    suspend operator fun invoke() {
        // The request names a single class, vm.classId, under the CLASS_ADMIN kind; no failure
        // callback is passed to handle here.
        ApiHolder.getMrzyApi().deleteAdmin(
            Admin(
                kind = "CLASS_ADMIN",
                openId = user.openId,
                classIds = arrayListOf(vm.classId)
            )
        ).handle(onSuccess = {
            fragment.requireContext().showToastText("取消管理员权限成功")
            vm.loadHomeData(vm.classId)
        })
    }
}
