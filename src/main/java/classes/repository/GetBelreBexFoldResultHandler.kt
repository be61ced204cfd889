/*
 * Forwards the received AlbumFold list unchanged to the collector, emitting it once on each
 * invocation.
 */
package classes.repository

import com.obvario.mrzy.common_ui.entity.AlbumFold
import kotlinx.coroutines.flow.FlowCollector

class GetBelreBexFoldResultHandler(private val collector: FlowCollector<List<AlbumFold>>): suspend (List<AlbumFold>) -> Unit {
    override suspend fun invoke(albumFolds: List<AlbumFold>) {
        collector.emit(albumFolds)
    }
}
