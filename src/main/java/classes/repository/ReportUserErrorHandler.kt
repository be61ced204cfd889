/*
 * Error callback that ignores its code and message and emits false.
 */
package classes.repository

import kotlinx.coroutines.flow.FlowCollector

class ReportUserErrorHandler(
    private val collector: FlowCollector<Boolean>,
) {
    suspend fun handleError(code: Int, message: String?) {
        collector.emit(false)
    }
}
