package app.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import kotlinx.coroutines.flow.FlowCollector

class SchoolFileFetch(
        private val schoolId: String,
        private val page: Int,
        private val types: Pair<String, String>?
) : suspend (FlowCollector<List<TeacherClassFile>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<TeacherClassFile>?>) {
        // Page is zero-based with 16 items per page: page 1 sends offset 16. A null pair sends
        // both types as empty strings.
        ApiHolder.getPortalApi()
                .getSchoolFile(schoolId, page * 16, 16, types?.first ?: "", types?.second ?: "")
                .handleResult({ code, message ->
                    collector.emit(null)
                }, {
                    collector.emit(it)
                })
    }

}
