/*
 * Requests the album folds for one openId and classId from the portal API and passes the result to
 * a flow collector.
 */
package classes.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.AlbumFold
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectAlbumFolds(
    collector: FlowCollector<List<AlbumFold>?>,
    openId: String,
    classId: Int,
) {
    // Failures emit null rather than an empty list.
    ApiHolder.getPortalApi().getMyBelreBexSpace(openId, classId)
        .handle(
            onError = { _, _ ->
                collector.emit(null)
            },
            onSuccess = { folds ->
                collector.emit(folds)
            },
        )
}
