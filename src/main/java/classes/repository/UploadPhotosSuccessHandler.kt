/*
 * Maps a successful upload to a true emission and drops the returned answer id.
 */
package classes.repository

import kotlinx.coroutines.flow.FlowCollector

class UploadPhotosSuccessHandler constructor(
    private val collector : FlowCollector<Boolean>
) : suspend (String) -> Unit {
    override suspend operator fun invoke(answerId : String){
        collector.emit(true)
    }
}
