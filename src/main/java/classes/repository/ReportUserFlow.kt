package classes.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

// Sends a user report and emits the outcome to the collector
class ReportUserFlow constructor(
    private val reason : String,
    private val description : String,
    private val userId : String,
    private val classId : String,
    private val type : Int
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend operator fun invoke(collector : FlowCollector<Boolean>){
        // Error and result handlers share this collector, so the report's outcome reaches the same
        // flow that invoked it.
        ApiHolder.getPortalApi().addReport(
            reason, description, userId, classId, type
        ).handle(ReportUserErrorHandler(collector)::handleError, ReportUserResultHandler(collector))
    }
}
