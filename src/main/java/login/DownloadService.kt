/*
 * Downloads one URL into a file under StoragePaths.downloadPath, asynchronously, on the client
 * shared through ServiceFactory. download prepares the folder and request on the calling thread.
 * The callback then streams the body to the file on OkHttp's thread, posting every listener event
 * to the main looper through one Handler. A failed or unsuccessful response deletes whatever part
 * of the file was written.
 */
package login

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.storage.StoragePaths
import java.io.File
import java.io.IOException
import mironix.ServiceFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads one file into the app's download directory (or the sub-directory dir of it), keeping
 * the given file name. The listener hears of the start, the progress in percent, the finished file
 * or the failure, always on the main thread.
 */
object DownloadService {

    private val main = Handler(Looper.getMainLooper())

    fun download(
        context: Context,
        url: String,
        fileName: String,
        dir: String = "",
        listener: DownloadListener
    ) {
        // The result of mkdirs is not checked; if the folder is missing, opening the output stream
        // later throws a FileNotFoundException, which is handled as an error.
        val folder = if (dir.isEmpty()) File(StoragePaths.downloadPath()) else File(StoragePaths.downloadPath(), dir)
        folder.mkdirs()
        val target = File(folder, fileName)
        // start is posted before the URL is checked, so a malformed URL gives start and then
        // onError.
        main.post { listener.start() }
        val request = try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse.
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            main.post { listener.onError(e) }
            return
        }
        ServiceFactory.httpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = it.body
                        if (!it.isSuccessful || body == null) {
                            // Throwing here routes a non-2xx response or a missing body into the
                            // same catch, which deletes the target and reports the error.
                            throw IOException("download of $url failed with HTTP ${it.code}")
                        }
                        val total = body.contentLength()
                        var done = 0L
                        var lastPercent = -1
                        body.byteStream().use { input ->
                            target.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    // contentLength is -1 when the size is unknown, and then no
                                    // progress is posted. A percent is posted only when it
                                    // changes, so there are at most 101 progress posts. For
                                    // example, with 200000 bytes in total, the first 8192 bytes
                                    // give 4.
                                    if (total > 0) {
                                        val percent = (done * 100 / total).toInt()
                                        if (percent != lastPercent) {
                                            lastPercent = percent
                                            main.post { listener.onProgress(percent) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Posted only after the response and both streams have closed.
                    main.post { listener.onComplete(target) }
                } catch (e: IOException) {
                    target.delete()
                    main.post { listener.onError(e) }
                }
            }
        })
    }
}
