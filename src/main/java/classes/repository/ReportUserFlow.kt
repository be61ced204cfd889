/*
 * Each invocation makes one addReport call with the stored fields in constructor order, then gives
 * handle an error callback and a success callback that both write to the same collector.
 */
package classes.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

// Sends a user report and emits the outcome to the collector
class ReportUserFlow constructor(
    private val openId : String,
    private val reportOpenId : String,
    private val content : String,
    private val cover : String,
    private val type : Int
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend operator fun invoke(collector : FlowCollector<Boolean>){
        // The error callback is the handleError method of ReportUserErrorHandler, and
        // ReportUserResultHandler emits true on success.
        ApiHolder.getPortalApi().addReport(
            openId, reportOpenId, content, cover, type
        ).handle(ReportUserErrorHandler(collector)::handleError, ReportUserResultHandler(collector))
    }
}
