package app.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import kotlinx.coroutines.flow.FlowCollector

class SchoolFileFetch(
        private val schoolName: String,
        private val page: Int,
        private val schoolId: Pair<String, String>?
) : suspend (FlowCollector<List<TeacherClassFile>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<TeacherClassFile>?>) {
        // Page is zero-based with 16 items per page: page 1 sends offset 16. A null pair sends
        // both ids as null.
        ApiHolder.getPortalApi()
                .getSchoolFile(schoolName, page * 16, 16, schoolId?.first ?: "", schoolId?.second ?: "")
                .handleResult({ code, message ->
                    collector.emit(null)
                }, {
                    collector.emit(it)
                })
    }

}
