/*
 * Success handler that emits the received message unchanged to the collector it was built with.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector

/**成功*/
class ShareSchoolFileSuccess(
        private val collector: FlowCollector<String>
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        collector.emit(message)
    }

}
