package classes.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectClassFiles(
    collector: FlowCollector<List<TeacherClassFile>?>,
    classId: Int,
    userId: Int,
    pageNo: Int,
    pageSize: Int,
    fileFormatter: Int?,
    sortParams: Pair<String, String>?,
) {
    // The sort pair is split into two separate API arguments; a null pair sends null for both.
    // Errors emit null, not a list.
    ApiHolder.getPortalApi().getClassFile(
        classId,
        userId,
        pageNo,
        pageSize,
        fileFormatter,
        sortParams?.first ?: "",
        sortParams?.second ?: "",
    ).handle(
        onError = { _, _ ->
            collector.emit(null)
        },
        onSuccess = { files ->
            collector.emit(files)
        },
    )
}
