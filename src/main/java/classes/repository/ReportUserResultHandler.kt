/*
 * Success callback for user reports that emits true and discards the server's message text.
 */
package classes.repository

import kotlinx.coroutines.flow.FlowCollector

class ReportUserResultHandler constructor(
    private val collector : FlowCollector<Boolean>
) : suspend (String) -> Unit {
    override suspend operator fun invoke(message : String){
        collector.emit(true)
    }
}
