/*
 * Downloads a batch of URLs in parallel with OkHttp into one directory and reports once every
 * download has finished. loadFilePaths sets the batch, a map from file name to URL, and resets one
 * DownloadTask per URL. enqueueDownloads then stores the listener under the destination path and
 * starts one asynchronous call per entry. Each call, whether it succeeds or fails, ends in
 * countCompletion, which counts under a lock and fires onComplete when the count reaches the batch
 * size. The shared instance carries its state from one batch to the next.
 */
package app.bridge

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 文件下载
 */
class FileDownloader {
    /**
     * Equality and hashing cover all three fields, so a task's hash changes once a download sets
     * filePath and success.
     */
    class DownloadTask(
        /**
         * @param urlPath 文件在服务器上的位置
         */
        var urlPath: String,
        /**
         * @param filePath 文件在手机中的位置
         */
        var filePath: String?,
        /**
         * @param success 文件是否下载成功
         */
        var success: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadTask) return false

            if (urlPath != other.urlPath) return false
            if (filePath != other.filePath) return false
            if (success != other.success) return false

            return true
        }

        override fun hashCode(): Int {
            var result = urlPath.hashCode()
            result = 31 * result + (filePath?.hashCode() ?: 0)
            result = 31 * result + if (success) 1 else 0
            return result
        }

        override fun toString(): String {
            return "DownloadTask(urlPath=$urlPath, filePath=$filePath, success=$success)"
        }
    }

    /**
     * OkHttp runs these callbacks on its own worker threads. onProgress may interleave values from
     * several files at once, each value being the percentage of the file it came from.
     */
    interface DownloadListener {
        @Throws(IOException::class)
        fun onComplete(zipFile: File, downloadTaskMap: HashMap<String, DownloadTask>)
        fun onProgress(progress: Int)
        fun onError(exception: Exception)
    }

    /**
     * Holds the current batch from name to URL; its size is the count that countCompletion waits
     * for.
     */
    private var filePaths: HashMap<String, String>? = null
    private val client = OkHttpClient()
    @Volatile
    private var completeCount: Int = 0
    /**
     * Keyed by URL, so two names that share a URL share one task record.
     */
    private val downloadTaskMap = HashMap<String, DownloadTask>()
    /**
     * Keyed by destination path, so a later batch to the same path with a null listener reuses the
     * listener stored before.
     */
    val downloadListeners: HashMap<String, DownloadListener> = HashMap()
    fun loadFilePaths(data: HashMap<String, String>) {
        completeCount = 0
        // Empties the copy kept from the previous call.
        filePaths?.clear()
        filePaths = HashMap(data)
        downloadTaskMap.clear()
        filePaths?.let { map ->
            map.values.forEach { url ->
                downloadTaskMap[url] = DownloadTask(url, null, false)
            }
        }
    }

    fun enqueueDownloads(destinationPath: String, listener: DownloadListener?) {
        if (listener != null) {
            downloadListeners[destinationPath] = listener
        }
        filePaths?.let { map ->
            map.forEach { entry ->
                startDownload(destinationPath, entry.key, entry.value)
            }
        }
    }

    private fun startDownload(destinationPath: String, fileName: String, fileUrl: String) {
        val downloadListener = downloadListeners[destinationPath]
        val request = Request.Builder()
            .url(fileUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 下载失败回调
                downloadListener?.onError(e)
                // A failed call still counts, so the batch completes even when some files fail.
                countCompletion(File(destinationPath, fileName), downloadListener)
            }

            override fun onResponse(call: Call, response: Response) {
                val buf = ByteArray(2048)
                var len: Int
                var inputStream: InputStream? = null
                var fileOutputStream: FileOutputStream? = null

                val destDirectory = File(destinationPath)
                if (!destDirectory.exists()) {
                    destDirectory.mkdirs()
                }
                val file = File(destinationPath, fileName)
                try {
                    // A non-2xx status becomes an exception so it takes the same error path as a
                    // failed read.
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    inputStream = response.body!!.byteStream()
                    val total = response.body!!.contentLength()
                    fileOutputStream = FileOutputStream(file)
                    var sum: Long = 0
                    while (inputStream.read(buf).apply { len = this } != -1) {
                        fileOutputStream.write(buf, 0, len)
                        sum += len
                        val progress = (sum * 1.0f / total * 100).toInt()
                        // contentLength is -1 when the server sends no length, and no progress is
                        // reported then. Example: total 10000 after 5000 bytes gives 50.
                        if (total > 0) downloadListener?.onProgress(progress)
                    }
                    fileOutputStream.flush()
                    val downloadTask = downloadTaskMap[fileUrl]
                    downloadTask?.filePath = file.absolutePath
                    downloadTask?.success = true
                    countCompletion(file, downloadListener)
                } catch (e: Exception) {
                    downloadListener?.onError(e)
                    countCompletion(file, downloadListener)
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fileOutputStream?.close()
                    } catch (e: IOException) {
                    }
                    response.close()
                }
            }
        })
    }

    private fun countCompletion(file: File, listener: DownloadListener?) {
        // The increment and the check share one lock, so only the last of several simultaneous
        // completions sees the full count. Example: with three files, the third call finds 3 ==
        // size, resets the count to 0 and reports.
        val batchDone = synchronized(this) {
            completeCount++
            if (completeCount == filePaths?.size) {
                completeCount = 0
                true
            } else {
                false
            }
        }
        if (batchDone) {
            try {
                // onComplete receives the file of whichever call finished last, together with the
                // whole task map, where success shows which URLs failed.
                listener?.onComplete(file, downloadTaskMap)
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    companion object {
        /**
         * The getter creates the instance on first read, and getInstance unwraps it.
         */
        @get:JvmName("instanceOrNew")
        private var instance: FileDownloader? = null
            get() {
                if (field == null) {
                    field = FileDownloader()
                }
                return field
            }

        fun getInstance(): FileDownloader {
            return instance!!
        }
    }
}
