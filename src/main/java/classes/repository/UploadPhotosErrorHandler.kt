/*
 * Maps any upload failure to a false emission without forwarding the code or message.
 */
package classes.repository

import kotlinx.coroutines.flow.FlowCollector

class UploadPhotosErrorHandler constructor(
    private val collector : FlowCollector<Boolean>
) : suspend (Int, String) -> Unit {
    override suspend operator fun invoke(code : Int, message : String){
        collector.emit(false)
    }
}
