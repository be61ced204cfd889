/*
 * Turns a failed album-space update into a null emission, ignoring the error code and message.
 */
package classes.repository

import kotlinx.coroutines.flow.FlowCollector

class AlbumSpaceErrorHandler constructor(
    private val collector : FlowCollector<String?>
) : suspend (Int, String) -> Unit {
    override suspend operator fun invoke(code : Int, message : String){
        collector.emit(null)
    }
}
