/*
 * Shares a file with a school for a given subject through the portal API, then passes the result
 * to a failure handler and a success handler that both wrap the String flow collector.
 */
package app.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class ShareSchoolFileCoroutine(
    private val fileId: Int,
    private val schoolId: String,
    private val subject: Int,
) {
    suspend fun invoke(collector: FlowCollector<String>) {
        val api = ApiHolder.getPortalApi()
        val result = api.shareSchoolFile(
            fileId,
            schoolId,
            subject
        )
        // The failure handler is the first argument and the success handler the second; those
        // classes decide what reaches the collector.
        result.handle(
            ShareSchoolFileFailure(collector),
            ShareSchoolFileSuccess(collector),
        )
    }
}
