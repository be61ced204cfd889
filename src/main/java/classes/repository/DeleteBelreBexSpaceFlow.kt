/*
 * Deletes a BelreBex space through the portal API for openId, spaceId and classId, then passes the
 * result to handle with error and result handlers sharing one String collector.
 */
package classes.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class DeleteBelreBexSpaceFlow(private val openId: String,  private val spaceId: Int,  private val classId: Int ) {
    suspend fun collectDeleteSpace(collector: FlowCollector<String>) {
        val result =
            ApiHolder.getPortalApi().deleteMyBelreBexSpace(openId,spaceId,classId)
        result.handle(
            DeleteBelreBexSpaceErrorHandler(collector),
            DeleteBelreBexSpaceResultHandler(collector)
        )
    }
}
