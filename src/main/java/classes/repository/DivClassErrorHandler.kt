package classes.repository

import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity
import kotlinx.coroutines.flow.FlowCollector

// Error path of the split-class list request: emits null instead of a list.
suspend inline fun FlowCollector<List<DivClassEntity>?>.createAndInvoke() {
    // Null rather than an empty list, so collectors can tell failure from having no classes.
    emit(null)
}
