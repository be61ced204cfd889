package classes.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.AlbumPhoto
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null folderId is passed through unchanged; on error null is emitted rather than an empty page.
 */
suspend fun collectAlbumPhotos(
    collector: FlowCollector<List<AlbumPhoto>?>,
    classId: String,
    type: Int,
    folderId: Int?,
    pageNum: Int,
    pageSize: Int,
) {
    ApiHolder.getPortalApi().getMyBelreBex(classId, type, folderId, pageNum, pageSize)
        .handle(
            onError = { _, _ ->
                collector.emit(null)
            },
            onSuccess = { photos ->
                collector.emit(photos)
            },
        )
}
