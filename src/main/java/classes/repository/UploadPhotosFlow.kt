package classes.repository

import api.ApiHolder
import com.obvario.mrzy.common_ui.entity.PhotoUpload
import kotlinx.coroutines.flow.FlowCollector
import mironix.RequestBodyConverter

// Uploads the photos as a request body and emits whether it succeeded
class UploadPhotosFlow constructor(
    private val upload : PhotoUpload
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend operator fun invoke(collector : FlowCollector<Boolean>){
        // The whole PhotoUpload becomes one request body, so all photos go up in a single call.
        ApiHolder.getPortalApi().addBelreBexJson(
            RequestBodyConverter.toRequestBody(upload)
        ).handle(UploadPhotosErrorHandler(collector), UploadPhotosSuccessHandler(collector))
    }
}
