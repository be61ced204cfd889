/*
 * Turns an error callback into a single null emission on an AlbumFold list collector, ignoring the
 * code and message.
 */
package classes.repository

import com.obvario.mrzy.common_ui.entity.AlbumFold
import kotlinx.coroutines.flow.FlowCollector

class GetBelreBexFoldErrorHandler(private val collector: FlowCollector<List<AlbumFold>?>) : suspend (Int, String) -> Unit {
     override suspend fun invoke(code: Int, msg: String){
        collector.emit(null)
    }
}
