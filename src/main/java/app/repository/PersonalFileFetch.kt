package app.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import kotlinx.coroutines.flow.FlowCollector

class PersonalFileFetch(
        private val userId: String,
        private val page: Int,
        private val fileName: String,
        private val pair: Pair<String, String>?
) : suspend (FlowCollector<List<TeacherClassFile>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<TeacherClassFile>?>) {
        // Page is zero-based with 16 items per page: page 2 sends offset 32. Failure emits null,
        // which is distinct from an empty list.
        ApiHolder.getPortalApi()
                .findAllFile(userId, page * 16, 16, fileName, pair?.first ?: "", pair?.second ?: "")
                .handleResult({ code, message ->
                    collector.emit(null)
                }, {
                    collector.emit(it)
                })
    }

}
