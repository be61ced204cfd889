/*
 * Removes a user from the view model's current class through the portal API, then shows a success
 * toast and reloads the class home data.
 */
package app.belrebex

import api.ApiHolder
import app.util.showToastText
import belrebex.GradeFragment
import com.obvario.mrzy.common_ui.entity.UserBaseEntity

class RemoveMemberAction(
    private val user: UserBaseEntity,
    private val vm: GradeHomeDetailVm,
    private val fragment: GradeFragment
) {
    /**
     * This suspends until the request finishes, so callers must invoke it from a coroutine.
     */
    suspend operator fun invoke() {
        ApiHolder.getPortalApi()
            .deleteClassUser(user.openId, vm.classId)
            .handle(onSuccess = {
                fragment.requireContext().showToastText("移除成功")
                vm.loadHomeData(vm.classId)
            })
    }
}
