/*
 * Failure handler that drops the error code and emits the message to its collector, or an empty
 * string when the message is null.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector

/**失败*/
class ShareSchoolFileFailure(
        private val collector: FlowCollector<String>
) : suspend (Int, String?) -> Unit {
    override suspend fun invoke(code: Int, message: String?) {
        collector.emit(message ?: "")
    }

}
