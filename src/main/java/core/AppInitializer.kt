package core

import app.viewmodel.CommentData
import kotlinx.coroutines.runBlocking

/**
 * Restores the app's state at start: the signed-in user saved in the database becomes the session's
 * user, so a later start finds it (ActivitySplash reads it before any network call).
 */
object AppInitializer {

    fun init() {
        runBlocking {
            CommentData.getInstance().updateUser()
        }
    }
}
