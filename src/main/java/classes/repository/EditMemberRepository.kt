/*
 * Sends a class user's new real name to the portal API and returns the outcome as a flow.
 */
package classes.repository

import api.ApiHolder
import app.bridge.LoginErrorHandler
import kotlinx.coroutines.flow.Flow

class EditMemberRepository : LoginErrorHandler() {
    suspend fun editClassUserRealName(classUserId: String, realName: String): Flow<String?> {
        return requestFlow {
            val result = ApiHolder.getPortalApi().updateUserRealName(classUserId, realName)
            // The two-argument callback emits null and the other emits the returned name, so the
            // flow's value is nullable.
            result.handle(
                {  _, _ -> emit(null) },
                { name -> emit(name) }
            )
        }
    }

}
