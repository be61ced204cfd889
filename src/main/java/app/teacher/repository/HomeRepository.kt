package app.teacher.repository

import api.ApiHolder
import app.viewmodel.CommentData
import kotlinx.coroutines.flow.Flow
import mironix.BaseRepository

/**
 * Data of the home screens.
 */
class HomeRepository : BaseRepository() {

    /**
     * The rolling notice of the home screen for the signed-in user's role (teacher 1 when no user
     * is known yet); a refused request emits nothing.
     */
    suspend fun getRollFlow(): Flow<String> = show {
        val type = CommentData.getInstance().user?.userType ?: 1
        ApiHolder.getPortalApi().getRoll(type).collectWith({ code, msg ->
            errorCallback?.invoke(code, msg)
        }) {
            emit(it)
        }
    }
}
