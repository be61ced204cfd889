/*
 * Reports a device-use action to the portal API without waiting. Each call launches a fresh IO
 * coroutine, and the empty exception handler swallows any failure, so the caller learns nothing of
 * the outcome.
 */
package app.bridge

import api.ApiHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

interface DeviceUseReporter {

    fun sendDeviceUseClick(
        service: Int,
        eid: String?,
        action: String,
        brand: String,
        device_uuid: String
    ) 
	{
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) 
		{
            // eid is sent as the content field and device_uuid as sub_action_type.
            ApiHolder.getPortalApi().sendNotify(
                service,
                action,
                brand,
                content = eid,
                sub_action_type = device_uuid
            )
        }
    }
}
