/*
 * Sends openId, albumId, classId and spaceId to the portal API's updateBelreBex and emits a
 * Boolean on a flow collector. The error callback emits false and the success callback emits true,
 * and neither uses the code or message it receives.
 */
package classes.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class MovePhotoContinuation(
    private val openId: String,
    private val albumId: Int,
    private val classId: Int,
    private val spaceId: Int?,
) {
    /**
     * spaceId is passed to updateBelreBex unchanged, null included.
     */
    suspend fun invokeWithCollector(collector: FlowCollector<Boolean>) {
        val result = ApiHolder.getPortalApi().updateBelreBex(openId, albumId, classId, spaceId)
        result.handle(MovePhotoErrorHandler(collector)::handleError, MovePhotoSuccessHandler(collector)::handleSuccess)
    }

    class MovePhotoErrorHandler(
        private val collector: FlowCollector<Boolean>,
    ) {
        suspend fun handleError(code: Int, message: String?) {
            collector.emit(false)
        }
    }

    class MovePhotoSuccessHandler(
        private val collector: FlowCollector<Boolean>,
    ) {
        suspend fun handleSuccess(message: String) {
            collector.emit(true)
        }
    }
}
