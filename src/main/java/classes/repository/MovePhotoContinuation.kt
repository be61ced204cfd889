package classes.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class MovePhotoContinuation(
    private val id: String,
    private val first: Int,
    private val second: Int,
    private val extra: Int?,
) {
    /**
     * extra is passed to updateBelreBex unchanged, null included.
     */
    suspend fun invokeWithCollector(collector: FlowCollector<Boolean>) {
        val result = ApiHolder.getPortalApi().updateBelreBex(id, first, second, extra)
        result.handle(MovePhotoErrorHandler(collector)::handleError, MovePhotoSuccessHandler(collector)::handleSuccess)
    }

    class MovePhotoErrorHandler(
        private val collector: FlowCollector<Boolean>,
    ) {
        /**
         * Any error code emits false. Unlike the join-class handler, no message is shown.
         */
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
