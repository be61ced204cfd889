/*
 * Adds a user to a class through the portal API and reports the outcome as a Boolean on a flow
 * collector. Both callbacks given to result.handle share one collector: the error path shows a
 * toast and then emits false, and the success path emits true.
 */
package classes.repository

import api.ApiHolder
import app.util.showToast
import kotlinx.coroutines.flow.FlowCollector

class JoinClassContinuation(
    private val openId: String,
    private val classId: Int,
    private val userType: Int,
) {
    suspend fun invokeWithCollector(collector: FlowCollector<Boolean>) {
        val result = ApiHolder.getPortalApi().addClassUser(openId, classId, userType)
        result.handle(JoinClassErrorHandler(collector)::handleResult, JoinClassSuccessHandler(collector)::handleSuccess)
    }

    class JoinClassErrorHandler(
        private val collector: FlowCollector<Boolean>,
    ) {
        suspend fun handleResult(code: Int, message: String?) {
            // Code 201 shows the server's message, or nothing if it is null; every other code
            // shows a fixed message.
            if (code == 201) {
                message?.let { it.showToast() }
            } else {
                "添加失败".showToast()
            }
            collector.emit(false)
        }
    }

    class JoinClassSuccessHandler(
        private val collector: FlowCollector<Boolean>,
    ) {
        suspend fun handleSuccess(message: String) {
            collector.emit(true)
        }
    }
}
