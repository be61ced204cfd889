/*
 * Deletes a class user through the portal API, emitting true on success and false on failure.
 */
package teacher2

import api.ApiHolder
import app.bridge.LoginErrorHandler
import kotlinx.coroutines.flow.Flow
import mironix.execute

open class EditClassRepository : LoginErrorHandler() {
    suspend fun deleteClassUser(openId: String, classId: String): Flow<Boolean> =
        execute {
            val response = ApiHolder.getPortalApi().deleteClassUser(openId, classId)
            // The success value itself is ignored.
            response.fold({ _, _ -> emit(false) }, { emit(true) })
        }
}
