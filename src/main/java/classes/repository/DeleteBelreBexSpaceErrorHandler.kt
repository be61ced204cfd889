package classes.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * A refused delete emits an empty answer, which collectors read as failure.
 */
class DeleteBelreBexSpaceErrorHandler(private val collector: FlowCollector<String>) : suspend (Int, String) -> Unit {
    override suspend fun invoke(code: Int, message: String) {
        collector.emit("")
    }
}
