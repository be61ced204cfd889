/*
 * Loads one page of albums for openId from the portal API, passing page and pageSize unchanged,
 * and emits the photo list, or null from the error handler. Both nested handlers share one
 * collector.
 */
package classes.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.AlbumPhoto
import kotlinx.coroutines.flow.FlowCollector

class GetAllAlbumFlow(    private val openId: String,    private val page: Int,    private val pageSize: Int) {

    suspend fun collectAllAlbums(collector: FlowCollector<List<AlbumPhoto>?>) {
        val result = ApiHolder.getPortalApi().getAllAlbum(openId, page, pageSize)
        result.handle(
            GetAllAlbumErrorHandler(collector),
            GetAllAlbumResultHandler(collector)
        )
    }

    class GetAllAlbumErrorHandler(private val collector: FlowCollector<List<AlbumPhoto>?>) : suspend (Int, String) -> Unit {
         override suspend fun invoke(code: Int, msg: String){
            collector.emit(null)
        }
    }

    /**
     * The nullable-list collector from collectAllAlbums is accepted here because FlowCollector<in
     * T> can take a List<AlbumPhoto>.
     */
    class GetAllAlbumResultHandler(private val collector: FlowCollector<List<AlbumPhoto>>): suspend (List<AlbumPhoto>) -> Unit {
        override suspend fun invoke(photos: List<AlbumPhoto>) {
            collector.emit(photos)
        }
    }
}
