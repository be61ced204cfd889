/*
 * Edits a member's name through the repository and collects the resulting flow until it ends,
 * ignoring every emitted value.
 */
package app.belrebex

import app.base.BaseViewModel
import classes.repository.EditMemberRepository
import kotlinx.coroutines.flow.FlowCollector

class EditMemberVm : BaseViewModel() {

    /**
     * Created on first use, then reused by this view model.
     */
    private val repository by lazy { EditMemberRepository() }

    /**
     * Suspends the caller until the flow completes or throws.
     */
    suspend fun editMemberName(openId: String, name: String) {
        repository.editClassUserRealName(openId, name)
            .collect(MemberNameCollector())
    }

    // Drains the result flow; the emitted value is not used.
    private class MemberNameCollector : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
        }
    }
}
