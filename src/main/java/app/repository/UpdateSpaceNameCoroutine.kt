/*
 * Renames a file space through the portal API's updateFileSpace call and reports a Boolean to the
 * flow collector through two private handlers. Failure emits false, and success emits true only
 * when the returned string is exactly "1".
 */
package app.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class UpdateSpaceNameCoroutine(
    private val spaceId: String,
    private val spaceName: String,
) {
    /**
     * Unlike the file-name class, this one is started by calling update(collector), not by calling
     * the instance itself.
     */
    suspend fun update(collector: FlowCollector<Boolean>) {
        val api = ApiHolder.getPortalApi()
        val result = api.updateFileSpace(spaceId, spaceName)
        result.handle(
            UpdateSpaceNameFailureHandler(collector),
            UpdateSpaceNameSuccessHandler(collector),
        )
    }

    private class UpdateSpaceNameFailureHandler(
        private val collector: FlowCollector<Boolean>,
    ) : suspend (Int, String) -> Unit {
        /**
         * The code and message are not used, so any failure emits false.
         */
        override suspend fun invoke(code: Int, message: String) {
            collector.emit(false)
        }
    }

    private class UpdateSpaceNameSuccessHandler(
        private val collector: FlowCollector<Boolean>,
    ) : suspend (String) -> Unit {
        /**
         * A reply of "1" emits true, while "0", "true" or " 1" emits false, so a call that
         * succeeds can still report false.
         */
        override suspend fun invoke(message: String) {
            collector.emit(message == "1")
        }
    }
}
