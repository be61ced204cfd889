/*
 * Shares a file with a class for one subject through the portal API and emits one String: the
 * success result, or the failure message with null turned into an empty string.
 */
package app.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class ShareClassFile(
        private val fileId: Int,
        private val classId: String,
        private val subject: Int
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        // Both outcomes emit a String, so the emitted value alone does not mark success or
        // failure.
        ApiHolder.getPortalApi()
                .shareClassFile(fileId, classId, subject)
                .handleResult({ _, bean ->
                    collector.emit(bean ?: "")
                }, {
                    collector.emit(it)
                })
    }

}
