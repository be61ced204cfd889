/*
 * Passes the answer id of a successful album-space update straight to the collector, so non-null
 * means success.
 */
package classes.repository

import kotlinx.coroutines.flow.FlowCollector

class AlbumSpaceSuccessHandler constructor(
    private val collector : FlowCollector<String?>
) : suspend (String) -> Unit {
    override suspend operator fun invoke(answerId : String){
        collector.emit(answerId)
    }
}
