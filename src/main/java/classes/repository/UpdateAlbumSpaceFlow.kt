/*
 * Each invocation makes one updateBelreBexSpace call with the stored arguments, and both handlers
 * write into the collector the flow supplies.
 */
package classes.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

// Emits the server's answer on success, null on failure
class UpdateAlbumSpaceFlow(
    private val openId : String,
    private val spaceId : Int,
    private val spaceName : String,
    private val classId : Int
) : suspend (FlowCollector<String?>) -> Unit {
    override suspend operator fun invoke(collector : FlowCollector<String?>){
        // The (Int, String) error handler goes first and the (String) success handler second.
        ApiHolder.getPortalApi().updateBelreBexSpace(
            openId, spaceId, spaceName, classId
        ).handle(AlbumSpaceErrorHandler(collector), AlbumSpaceSuccessHandler(collector))
    }
}
