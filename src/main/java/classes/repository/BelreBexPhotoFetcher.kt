package classes.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.AlbumPhoto
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null spaceId is passed through unchanged; on error null is emitted rather than an empty page.
 */
suspend fun collectAlbumPhotos(
    collector: FlowCollector<List<AlbumPhoto>?>,
    openId: String,
    classId: Int,
    spaceId: Int?,
    start: Int,
    num: Int,
) {
    ApiHolder.getPortalApi().getMyBelreBex(openId, classId, spaceId, start, num)
        .handle(
            onError = { _, _ ->
                collector.emit(null)
            },
            onSuccess = { photos ->
                collector.emit(photos)
            },
        )
}
