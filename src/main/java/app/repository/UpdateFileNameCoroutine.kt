/*
 * Renames a file through the portal API and reports the outcome as a Boolean on the flow
 * collector. The failure handler emits false and the success handler emits true.
 */
package app.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class UpdateFileNameCoroutine(
    private val fileId: Int,
    private val fileName: String,
) {
    /**
     * As an operator, an instance can be called like a function, e.g. UpdateFileNameCoroutine(3,
     * "a.pdf")(collector).
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val api = ApiHolder.getPortalApi()
        api.updateFileName(fileId, fileName).handle(
            UpdateFileNameFailureHandler(collector),
            UpdateFileNameSuccessHandler(collector),
        )
    }

    private class UpdateFileNameFailureHandler(private val collector: FlowCollector<Boolean>) :
        suspend (Int, String) -> Unit {
        /**
         * The code and message are ignored, so every failure emits false.
         */
        override suspend operator fun invoke(code: Int, message: String) {
            collector.emit(false)
        }
    }

    private class UpdateFileNameSuccessHandler(private val collector: FlowCollector<Boolean>) :
        suspend (String) -> Unit {
        /**
         * The returned string is never inspected, so any success emits true.
         */
        override suspend operator fun invoke(value: String) {
            collector.emit(true)
        }
    }
}
