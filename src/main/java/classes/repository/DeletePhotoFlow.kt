/*
 * Reports a photo deletion as a Boolean: photoId goes to the portal API's deleteAlbum, and
 * result.handle gets two nested handlers that both emit to the same collector.
 */
package classes.repository

import api.ApiHolder
import kotlinx.coroutines.flow.FlowCollector

class DeletePhotoFlow(private val photoId: Int) {

    suspend fun collectDeletePhoto(collector: FlowCollector<Boolean>) {
        val result =
            ApiHolder.getPortalApi().deleteAlbum(photoId)
        result.handle(
            DeletePhotoErrorHandler(collector),
            DeletePhotoSuccessHandler(collector)
        )
    }

    class DeletePhotoErrorHandler(private val collector: FlowCollector<Boolean>) : suspend (Int, String) -> Unit {
         /**
          * Code and msg are ignored, so every error reaches the collector only as false.
          */
         override suspend fun invoke(code: Int, msg: String){
            collector.emit(false)
        }
    }


    class DeletePhotoSuccessHandler(private val collector: FlowCollector<Boolean>): suspend (String) -> Unit {


        override suspend fun invoke(result: String) {
            collector.emit(true)
        }

    }
}
