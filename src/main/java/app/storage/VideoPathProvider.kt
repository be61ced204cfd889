package app.storage

import app.core.AppContextHolder
import java.io.File

/**
 * The folder where videos are cached while played and written when compressed before upload.
 */
class VideoPathProvider private constructor() {

    fun getPath(): String = File(AppContextHolder.appContext().cacheDir, "video").absolutePath

    companion object {
        val instance: VideoPathProvider by lazy { VideoPathProvider() }
    }
}
