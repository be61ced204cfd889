package classes.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * A done delete emits the server's answer.
 */
class DeleteBelreBexSpaceResultHandler(private val collector: FlowCollector<String>) : suspend (String) -> Unit {
    override suspend fun invoke(result: String) {
        collector.emit(result)
    }
}
