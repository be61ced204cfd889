/*
 * Fetches one page of a school's files inside one folder through the portal API, optionally
 * filtered by a pair of type strings, and emits the list or, on failure, null.
 */
package app.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import kotlinx.coroutines.flow.FlowCollector

class PersonalFileFetch(
        private val schoolId: String,
        private val page: Int,
        private val folderId: String,
        private val types: Pair<String, String>?
) : suspend (FlowCollector<List<TeacherClassFile>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<TeacherClassFile>?>) {
        // Pages are zero-based with 16 items each, so page 2 requests offset 32.
        ApiHolder.getPortalApi()
                .findAllFile(schoolId, page * 16, 16, folderId, types?.first ?: "", types?.second ?: "")
                .handleResult({ code, message ->
                    collector.emit(null)
                }, {
                    collector.emit(it)
                })
    }

}
