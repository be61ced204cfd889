package classes.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectClassFiles(
    collector: FlowCollector<List<TeacherClassFile>?>,
    schoolId: Int,
    start: Int,
    num: Int,
    classId: Int,
    subject: Int?,
    typeExtensions: Pair<String, String>?,
) {
    // The type pair is split into two separate API arguments; a null pair sends an empty string for both.
    // Errors emit null, not a list.
    ApiHolder.getPortalApi().getClassFile(
        schoolId,
        start,
        num,
        classId,
        subject,
        typeExtensions?.first ?: "",
        typeExtensions?.second ?: "",
    ).handle(
        onError = { _, _ ->
            collector.emit(null)
        },
        onSuccess = { files ->
            collector.emit(files)
        },
    )
}
