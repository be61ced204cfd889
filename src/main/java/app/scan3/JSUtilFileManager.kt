/*
 * Runs a scan session: it fetches images one after another from a server endpoint, compresses each
 * into a local file, and uploads queued files through AliUploadManager on a small thread pool.
 * Downloading is a chain of OkHttp callbacks that asks for the next document after each saved
 * image, until a 404, 410, other status or network failure sets idle. saveImage fills resultQueue,
 * and processQueue drains it on its caller's thread, handing each item to the executor. The shared
 * atomic counters and the idle flag let isFinished and isComplete tell when both sides are done.
 * Because reset clears every callback, callbacks must be assigned after it and before
 * startDownload and processQueue.
 */
package app.scan3

import android.graphics.BitmapFactory
import android.util.Log
import app.bridge.AliUploadManager
import app.bridge.ServerErrorHandler
import response.ApiResult
import mironix.ServiceFactory
import app.settings.FileUtils
import app.storage.StoragePaths
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanDownloadImageResponse
import okhttp3.Request
import okhttp3.Response
import okhttp3.Call
import okhttp3.ResponseBody
import okhttp3.Callback
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking

class JSUtilFileManager : ServerErrorHandler() {
    /**
     * Receives the upload object key paired with the upload progress value reported by
     * AliUploadManager.
     */
    var progressCallback: ((Pair<String, Int>) -> Unit)? = null
    /**
     * Receives a 200 result carrying the file name for each saved image, a 200 result carrying
     * true when fetching ends, or a 400 result when the task expired or the status is unknown.
     */
    var resultCallback: ((ApiResult<Any>) -> Unit)? = null
    var imageCallback: ((ApiResult<ScanDownloadImageResponse>) -> Unit)? = null
    /**
     * Receives only the error messages from failed uploads, never a URL.
     */
    var urlCallback: ((String) -> Unit)? = null
    /**
     * First pair is the object key and the CDN URL built from it; second pair is the file name and
     * byte size recorded at download.
     */
    var uploadCallback: ((Pair<String, String>, Pair<String, Long>) -> Unit)? = null
    var bucketPath = "";

    companion object {
        @Volatile
        private var instance: JSUtilFileManager? = null

        fun getInstance(): JSUtilFileManager {
            return instance ?: synchronized(this) {
                instance ?: JSUtilFileManager().also { instance = it }
            }
        }

        private fun startDownload(mg: JSUtilFileManager, url: String) {
            downloadImage(mg, url)
        }

        /**
         * Uploads a downloaded image to Aliyun OSS and reports the outcome through the manager's callbacks.
         */
        private fun upLoadAli(result: ApiResult<ScanDownloadImageResponse>, manager: JSUtilFileManager) {
            // runBlocking holds the executor thread until syncSingleFile returns, so every pool
            // thread runs at most one upload at a time.
            runBlocking {
                val response = result.data

                /**
                 * 上传
                 */
                AliUploadManager.create().setSuccessCallback { request, _ ->
                    val imageUrl =
                        "https://cdn.example/" + request!!.objectKey
                    // uploadedCount is increased only after the callback returns, so isFinished
                    // can briefly see fewer uploads than the callback has already reported.
                    manager.uploadCallback?.invoke(Pair(request!!.objectKey, imageUrl), response.sizePair)
                    manager.uploadedCount.incrementAndGet()
                }.setProgressCallback { request, progress ->
                    manager.progressCallback?.invoke(
                        Pair(
                            request!!.objectKey,
                            progress
                        )
                    )

                }.setClientExceptionCallback { _, e ->
                    Log.d("uploadImage", "---------- client ${e?.message}")
                    // Each of the three failure paths adds to failedUploadCount, so isFinished and
                    // isComplete still reach their totals when uploads fail.
                    manager.failedUploadCount.incrementAndGet()
                    manager.urlCallback?.invoke("阿里上传出错")
                }.setServiceExceptionCallback { request, e ->
                    Log.d(
                        "uploadImage",
                        "------  阿里上传错误 errorCode ${e?.errorCode}  statusCode ${e?.statusCode} message ${e?.message} request.objectKey ${request?.objectKey}"
                    )

                    manager.failedUploadCount.incrementAndGet()
                    manager.urlCallback?.invoke("阿里上传出错")
                }.setErrorCallback { _, desc ->
                    Log.d("uploadImage", "------  签名其他错误 --- $desc")
                    manager.failedUploadCount.incrementAndGet()
                    manager.urlCallback?.invoke("签名其他错误")
                }.syncSingleFile(6, response.filePair.first, response.filePair.second)
            }


        }

        private fun saveBody(
            mg: JSUtilFileManager,
            body: ResponseBody,
            file: File,
            fileName: String
        ) {
            mg.saveImage(body, file, fileName)
        }

        /**
         * Called both after a saved image and on 503, so the next request always goes to the same
         * url and the server decides which document comes back.
         */
        private fun retryDownload(mg: JSUtilFileManager, url: String) {
            downloadImage(mg, url)
        }


        private fun downloadImage(mg: JSUtilFileManager, url: String) {
            // Every call asks baseUrl + url + "/NextDocument"; the cancel request later deletes
            // baseUrl + url itself.
            val request = Request.Builder()
                .url(mg.baseUrl + url + "/NextDocument")
                .build()

            // A separate client is derived for each request so the one-minute timeouts apply here
            // without changing the shared client.
            val clientBuilder = ServiceFactory.httpClient().newBuilder()
            clientBuilder.connectTimeout(1, TimeUnit.MINUTES)
            clientBuilder.readTimeout(1, TimeUnit.MINUTES)
            clientBuilder.writeTimeout(1, TimeUnit.MINUTES)
            val client = clientBuilder.build()

            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {

                    response.use {
                    when (response.code) {
                        200 -> {
                            val fileName =
                                AliUploadManager.buildObjectKey("jpg") + "_" + (mg.downloadedCount.get() / 2)
                            val file = FileUtils.createFile(
                                File.separator + fileName + ".jpeg",
                                StoragePaths.scanImageDir()
                            )
                            val body = response.body
                            try {
                                if (body != null) {
                                    // If decoding fails, saveImage throws before anything is
                                    // counted or queued, and the catch below deletes the
                                    // half-written file and ends the task.
                                    saveBody(mg, body, file, fileName)
                                    // enqueue returns at once, so this chains requests through
                                    // callbacks instead of nesting calls on the stack.
                                    retryDownload(mg, url)
                                } else {
                                    Log.d("uploadImage", " body =null 错误 ")
                                    mg.cancelTask(url)
                                }
                            } catch (e: Exception) {
                                Log.d("uploadImage", " 下载异常---\n ", e)
                                FileUtils.removeFile(file.absolutePath)
                                mg.cancelTask(url)
                            }

                        }

                        // A 404 is the normal end of the sequence, and cancelTask then sends the
                        // delete and reports completion.
                        404 -> {
                            Log.d("uploadImage-", " 取图完成 ")
                            mg.cancelTask(url)
                        }


                        // A 410 sets idle without any delete request and reports a 400 result to
                        // resultCallback.
                        410 -> {
                            Log.d("uploadImage-", "  SCAN_CANCEL")
                            mg.idle.set(true)
                            mg.resultCallback?.invoke(ApiResult(400, "任务已过期!", ""))
                        }

                        // A 503 is retried immediately, with no delay and no retry limit.
                        503 -> {
                            Log.d("uploadImage-", "  SCAN_SERVICE_EXCEPTION")
                            retryDownload(mg, url)
                        }

                        else -> {
                            Log.d("uploadImage", " 取图完成 未知服务异常")
                            mg.idle.set(true)
                            mg.resultCallback?.invoke(ApiResult(400, "未知服务异常!", ""))
                        }
                    }
                    }
                }

                // A network failure goes through cancelTask, so the caller sees the same
                // completion result as a 404.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    mg.cancelTask(url)
                }
            })

        }
    }

    var baseUrl = ""

    /**
     * Starts true so the first reset call is allowed to run.
     */
    var idle = AtomicBoolean(true)

    val resultQueue: LinkedBlockingQueue<ApiResult<ScanDownloadImageResponse>> =
        LinkedBlockingQueue()

    private val taskQueue: LinkedBlockingQueue<Runnable> = LinkedBlockingQueue()
    /**
     * With an unbounded task queue, extra uploads wait in line instead of starting threads beyond
     * the three core ones.
     */
    private val executor: ThreadPoolExecutor =
        ThreadPoolExecutor(3, 5, 1000, TimeUnit.MINUTES, taskQueue).also {
            it.prestartAllCoreThreads()
        }


    /**
     * Passed to compressBitmapTo when each downloaded image is re-encoded.
     */
    private var quality: Int = 50

    var downloadedCount = AtomicInteger(0)
    /**
     * analysedCount, skippedCount and errorCount are only read and zeroed in this class.
     */
    var analysedCount = AtomicInteger(0)
    var uploadedCount = AtomicInteger(0)
    var failedUploadCount = AtomicInteger(0)
    var skippedCount = AtomicInteger(0)
    var errorCount = AtomicInteger(0)

    /**
     * Example: analysed 8, uploaded 8, failed 2, skipped 0, error 0, downloaded 10 gives total 10,
     * and 8+2 matches both values. That only counts as finished if idle is also true.
     */
    fun isFinished(): Boolean {
        val totalCount =
            analysedCount.get() + failedUploadCount.get() + skippedCount.get() + errorCount.get()
        // Both sides must match uploaded + failed: first the download count, then the sum
        // including analysed, skipped and error counts.
        return idle.get() && ((uploadedCount.get() + failedUploadCount.get()) == downloadedCount.get()) && ((uploadedCount.get() + failedUploadCount.get()) == totalCount)
    }

    fun isIdle() = idle.get()
    /**
     * Unlike isFinished, ignores analysed, skipped and error counts, for example idle with
     * downloaded 10, uploaded 7, failed 3 is complete.
     */
    fun isComplete() =
        idle.get() &&
                downloadedCount.get() == uploadedCount.get() + failedUploadCount.get()


    private fun saveImage(
        body: ResponseBody,
        file: File,
        fileName: String
    ) {

        //图片2次压缩
        BitmapFactory.decodeStream(body.byteStream()).also {
            // A null bitmap throws here, so downloadedCount and resultQueue only reflect images
            // that decoded.
            Objects.requireNonNull(it)
            FileUtils.compressBitmapTo(file, it, quality)
        }
        // The count goes up before the result is queued, so processQueue never uploads an item
        // that downloadedCount has not counted.
        downloadedCount.incrementAndGet()

        val result = ApiResult(
            200, "成功", ScanDownloadImageResponse(
                Pair(fileName, file.absolutePath),
                Pair(fileName, file.length()),
                isFinished = false
            )
        )
        resultQueue.add(
            result
        )

        imageCallback?.invoke(result)

        resultCallback?.invoke(ApiResult(200, fileName, ""))
    }

    fun reset() {
        // Only runs when idle, so calling it mid-session changes nothing and keeps the running
        // counters and callbacks.
        if (idle.get()) {
            downloadedCount.set(0)
            uploadedCount.set(0)
            errorCount.set(0)
            failedUploadCount.set(0)
            analysedCount.set(0)
            skippedCount.set(0)

            resultQueue.clear()
            // Set false before downloading starts so processQueue keeps waiting instead of
            // returning on an empty queue.
            idle.set(false)

            resultCallback = null
            uploadCallback = null
            urlCallback = null
            progressCallback = null
            imageCallback = null
        }

    }

    fun processQueue() {
        // Blocks the calling thread; it sleeps 50 ms on each empty poll and exits only once the
        // queue is empty and idle is true.
        while (true) {
            val task: ApiResult<ScanDownloadImageResponse>? = resultQueue.poll()
            if (task == null) {
                if (idle.get()) {
                    break
                }
                Thread.sleep(50)
            } else {
                Log.d("uploadImage", "--------- 开始异部上传 -------> ${task.data.filePair.second}")
                // Hands the upload to a pool thread, so this loop goes on polling without waiting
                // for the upload.
                executor.execute { upLoadAli(task, this) }
                Log.d("uploadImage", "》》》》》》》》》》》》》》》》》  ${resultQueue.size}")
            }
        }
        Log.d("uploadImage", "队列空 ---------")
    }

    fun startDownload(url: String) {
        startDownload(this, url)
    }

    fun cancelTask(url: String) {

        val builder = Request.Builder()

        Log.d("uploadImage", " cancelTask 未知服务异常" + baseUrl + url)
        try {
            // Runs synchronously on the OkHttp callback thread, and the response is closed at once
            // because only the request matters.
            ServiceFactory.httpClient().newCall(builder.delete().url(baseUrl + url).build()).execute().close()
            idle.set(true)
            resultCallback?.invoke(ApiResult(200, "图片获取完成!", true))
        }
        catch (e : Exception){
            // Completion is reported the same way whether or not the delete request succeeded.
            idle.set(true)
            resultCallback?.invoke(ApiResult(200, "图片获取完成!", true))
        }

    }
}
