/*
 * Fetches school info from the portal API and returns it as a Flow of a nullable entity.
 */
package teacher2

import api.ApiHolder
import app.bridge.LoginErrorHandler
import com.obvario.mrzy.common_ui.entity.SchoolInfoEntity
import kotlinx.coroutines.flow.Flow
import mironix.execute

class InviteRepository : LoginErrorHandler() {
    suspend fun inviteTeacher(): Flow<SchoolInfoEntity?> {
        return execute {
            val response = ApiHolder.getPortalApi().getYourSchool()
            // Any failure emits null, so collectors must null-check before using the entity.
            response.fold({ _, _ -> emit(null) }, { schoolInfo ->
                emit(schoolInfo)
            })
        }
    }
}
