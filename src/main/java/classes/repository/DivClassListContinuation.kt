/*
 * Fetches a page of div classes for an openId from the portal API and emits the outcome into a
 * flow collector. invokeWithCollector gives result.handle two bound callbacks that share one
 * collector: the error callback emits an empty list and the success callback emits the returned
 * list.
 */
package classes.repository

import api.ApiHolder
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity
import kotlinx.coroutines.flow.FlowCollector

class DivClassListContinuation(
    private val openId: String,
    private val start: Int,
    private val num: Int,
) {
    /**
     * start and num go to findDivClass unchanged, with no range checks here.
     */
    suspend fun invokeWithCollector(collector: FlowCollector<List<DivClassEntity>>) {
        val result = ApiHolder.getPortalApi().findDivClass(openId, start, num)
        result.handle(DivClassErrorHandler(collector)::handleError, DivClassListCollector(collector)::invokeWithResult)
    }

    class DivClassErrorHandler(
        private val collector: FlowCollector<List<DivClassEntity>>,
    ) {
        suspend fun handleError(code: Int, message: String?) {
            // Error case, return empty list
            collector.emit(listOf())
        }
    }

    class DivClassListCollector(
        private val collector: FlowCollector<List<DivClassEntity>>,
    ) {
        suspend fun invokeWithResult(list: List<DivClassEntity>) {
            collector.emit(list)
        }
    }
}
