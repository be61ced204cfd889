/*
 * Moves the user file with the given id into a folder through the portal API and emits exactly one
 * Boolean; any failure emits false.
 */
package app.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class MoveUserFile(
        private val id: Int,
        private val folderId: String
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        ApiHolder.getPortalApi()
                .updateUserFile(id, folderId)
                .handleResult({ code, message ->
                    collector.emit(false)
                }, {
                    // Success counts only when the returned string is exactly "1".
                    collector.emit(it == "1")
                })
    }

}
