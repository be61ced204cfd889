/*
 * Fetches the users tied to a cover label from the portal API and emits them to a nullable-list
 * collector. Null marks the error path, and both nested handlers wrap the same collector.
 */
package classes.repository

import api.ApiHolder
import com.obvario.mrzy.ui.teacher.classes.entity.LabelUser
import kotlinx.coroutines.flow.FlowCollector

class GetAlbumLabelUserFlow(private val coverLabelId: Int) {

    suspend fun collectLabelUsers(collector: FlowCollector<List<LabelUser>?>) {
        val result =
            ApiHolder.getPortalApi().getAlbumLabelUser(coverLabelId)
        result.handle(
            GetAlbumLabelUserErrorHandler(collector),
            GetAlbumLabelUserResultHandler(collector)
        )
    }

    class GetAlbumLabelUserErrorHandler(private val collector: FlowCollector<List<LabelUser>?>) : suspend (Int, String) -> Unit {
        override suspend fun invoke(code: Int, msg: String){
            collector.emit(null)
        }
    }

    /**
     * The nullable-list collector from collectLabelUsers fits this parameter because FlowCollector
     * is contravariant in its type.
     */
    class GetAlbumLabelUserResultHandler(private val collector: FlowCollector<List<LabelUser>>): suspend (List<LabelUser>) -> Unit {
        override suspend fun invoke(labelUsers: List<LabelUser>) {
            collector.emit(labelUsers)
        }
    }
}
