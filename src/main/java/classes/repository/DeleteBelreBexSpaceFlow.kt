package classes.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance issues one delete; the error and result handlers both emit into the same
 * collector.
 */
class DeleteBelreBexSpaceFlow(private val userId: String,  private val classId: Int,  private val albumId: Int ) {
    suspend fun collectDeleteSpace(collector: FlowCollector<String>) {
        val result =
            ApiHolder.getPortalApi().deleteMyBelreBexSpace(userId,classId,albumId)
        result.handle(
            DeleteBelreBexSpaceErrorHandler(collector),
            DeleteBelreBexSpaceResultHandler(collector)
        )
    }
}
