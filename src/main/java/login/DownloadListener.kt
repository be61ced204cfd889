/*
 * Callback contract for reporting a download's start, progress, finished file or error.
 */
package login

import java.io.File

interface DownloadListener {

    fun start()
    fun onProgress(progress: Int)
    fun onComplete(file: File)
    fun onError(error: Throwable)

}
