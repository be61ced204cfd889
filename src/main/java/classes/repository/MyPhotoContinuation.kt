/*
 * Fetches a page of the user's album photos from getMyAlbum and emits it into a flow collector
 * whose element type is nullable. An error emits null rather than an empty list, so a collector
 * can tell a failed request from a page with no photos.
 */
package classes.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.AlbumPhoto
import kotlinx.coroutines.flow.FlowCollector

class MyPhotoContinuation(
    private val openId: String,
    private val start: Int,
    private val num: Int,
) {
    suspend fun invokeWithCollector(collector: FlowCollector<List<AlbumPhoto>?>) {
        val result = ApiHolder.getPortalApi().getMyAlbum(openId, start, num)
        result.handle(MyPhotoErrorHandler(collector)::handleError, MyPhotoCollector(collector)::invokeWithResult)
    }

    class MyPhotoErrorHandler(
        private val collector: FlowCollector<List<AlbumPhoto>?>,
    ) {
        suspend fun handleError(code: Int, message: String?) {
            // Error case, return null
            collector.emit(null)
        }
    }

    class MyPhotoCollector(
        private val collector: FlowCollector<List<AlbumPhoto>?>,
    ) {
        suspend fun invokeWithResult(list: List<AlbumPhoto>) {
            collector.emit(list)
        }
    }
}
