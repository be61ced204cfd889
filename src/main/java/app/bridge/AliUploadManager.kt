/*
 * Uploads local files or content URIs to an OSS bucket using short-lived STS credentials fetched
 * through AliUploadRepository. Each public upload method collects a signature flow from the
 * repository. The matching collector class turns each signature entity into a call to asyncPutFile
 * or syncPutFile. Those first swap the credentials on the one shared OSS client and then build a
 * PutObjectRequest that uses the entity's dir as object key. Listeners set through the chained
 * setters live in fields that the put methods read, so they must be set before an upload starts.
 */
package app.bridge

import android.net.Uri
import android.util.Log
import app.repository.AliUploadRepository
import app.util.showToastRes
import app.viewmodel.CommentData as UserSessionHolder
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.obvario.mrzy.R
import com.obvario.mrzy.AppClient
import com.obvario.mrzy.common_ui.entity.AliSinEntity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.random.asKotlinRandom

class AliUploadManager {
    /**
     * Created in init and shared by every upload on this manager; refreshCredentials replaces its
     * credential provider in place, so the client holds whichever token the most recent put call
     * installed.
     */
    private var ossClient: OSS? = null
    private var clientExceptionCallback: ((PutObjectRequest?, ClientException?) -> Unit)? = null
    private var errorCallback: ((code: Int, msg: String) -> Unit)? = null
    private var failureCallback: ((PutObjectRequest?, ClientException?, ServiceException?) -> Unit)? =
        null
    /**
     * Receives a percentage from 0 to 100; it is captured into each request while that request is
     * built, so setting it later does not affect requests already started.
     */
    private var progressCallback: ((PutObjectRequest?, Int) -> Unit)? = null
    /**
     * asyncPutFile invokes it with the request and the value 0 whenever the SDK retries that
     * request.
     */
    private var retryCallback: ((PutObjectRequest?, Int) -> Unit)? = null
    private var serviceExceptionCallback: ((PutObjectRequest?, ServiceException?) -> Unit)? = null
    private var successCallback: ((PutObjectRequest?, PutObjectResult?) -> Unit)? = null
    private val stsTokenRepository = AliUploadRepository()
    private val bucketName = "mrzy-oss"

    /**
     * Builds the shared client with 15 * 1000 = 15000 ms connection and socket timeouts, up to 5
     * concurrent requests and 4 retries; the endpoint comes from the mrzy.api.base system property
     * when it is set.
     */
    init {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 4 // 失败后最大重试次数
        ossClient = OSSClient(AppClient.app(), System.getProperty("mrzy.api.base") ?: "https://oss-cn-shanghai.aliyuncs.com", OSSStsTokenCredentialProvider("", "", ""), conf)
    }

    companion object {
        fun create(): AliUploadManager {
           return AliUploadManager()
        }
        /**
         * SecureRandom adapted to kotlin.random.Random and shared by all buildObjectKey calls.
         */
        private val random = SecureRandom().asKotlinRandom()
        /**
         * Picks teacherKey when userType is 2 and studentKey otherwise. Both are filled with
         * openId, the current Unix seconds, a random number, extra and fileFormat in that order.
         * Throws NullPointerException when the session instance holds no user.
         */
        fun buildObjectKey(fileFormat: String, extra: String = ""): String {
            val user = UserSessionHolder.instance.user!!
            val seconds = System.currentTimeMillis() / 1000
            // The upper bound is exclusive, so the value lies in 10000000..99999998 and always has
            // eight digits.
            val randomPart = random.nextInt(10000000, 99999999)
            val key = if (user.userType == 2) {
                AppClient.app().getString(
                    R.string.teacherKey,
                    user.openId, seconds.toString(), randomPart.toString(),
                    extra, fileFormat
                )
            } else {
                AppClient.app().getString(
                    R.string.studentKey,
                    user.openId, seconds.toString(), randomPart.toString(),
                    extra, fileFormat
                )
            }
            return key
        }

    }

    /** 异步上传单个文件
     * @param type 上传业务类型
     * @param str first 用于申请签名，second 为本地文件路径
     * @param errCallback 签名失败回调
     * @param funBlock 回调函数，参数为阿里云路径与上传任务
     */
    suspend fun asyncSingleFile(type: Int, str: Pair<String, String>, errCallback: ((code: Int, msg: String) -> Unit)? = null, funBlock: (suspend (key: String,task: OSSAsyncTask<PutObjectResult>?) -> Unit)? = null): AliUploadManager{
        // The collector starts one async upload per emitted signature; signature failures go to
        // the errCallback argument, not to the errorCallback field set by setErrorCallback.
        stsTokenRepository.getSin(type, str.first, errorCallback = errCallback).collect(SingleUploadCollector(errCallback,this,str,funBlock))
        return this
    }

    /** 异步上传多个文件
     * @param type 上传业务类型
     * @param str 签名key与本地文件路径的对应关系
     * @param funBlock 回调函数，参数为阿里云路径与上传任务的对应关系
     */
    suspend fun asyncMultipleUpload(type: Int, str: HashMap<String, String>, extra: String? = null, funBlock:((HashMap<String, OSSAsyncTask<PutObjectResult>?>)-> Unit )? = null ): AliUploadManager{
        // All map keys are signed in one request; when this returns, the uploads have only been
        // started and finish later through the stored callbacks.
        stsTokenRepository.getMoreSin(type, str.keys.toTypedArray(), extra).collect(MultiUploadCollector(funBlock,this,str))
        return this
    }
    /**
     * Maps each signature entity back to its local path through entity.key and starts one async
     * upload per entity. The task map is keyed by entity.dir, so entities sharing a dir keep only
     * the later task.
     */
    class MultiUploadCollector(private val funBlock: ((HashMap<String, OSSAsyncTask<PutObjectResult>?>) -> Unit)? = null, private val obj: AliUploadManager, private val str: HashMap<String, String>) :
        FlowCollector<ArrayList<AliSinEntity>> {
        override suspend fun emit(stsData: ArrayList<AliSinEntity>) {
            val arr = HashMap<String, OSSAsyncTask<PutObjectResult>?>()
            for (item in stsData){
                arr[item.dir]=obj.asyncPutFile(item.stsAccessKeyId, item.stsAccessKeySecret, item.stsSecurityToken, item.dir, str[item.key] ?: "")
            }
            funBlock?.invoke(arr)
        }
    }


    /**
     * A null signature reports code 0 to errCallback and starts nothing; otherwise str.second is
     * uploaded to the signed dir, and funBlock receives that dir and the task.
     */
    class SingleUploadCollector(private val errCallback: ((code: Int, msg: String) -> Unit)?, private val obj: AliUploadManager, private val str: Pair<String, String>, private val funBlock: (suspend (key: String,task: OSSAsyncTask<PutObjectResult>?) -> Unit)?) : FlowCollector<AliSinEntity?/*如果使用flow的collect调用存在这个类型*/> {
        override suspend fun emit(stsData: AliSinEntity?) {
            if (stsData==null){
                errCallback?.invoke(0, "签名失败------")
            }else{
                Log.d("uploadImage","stsAccessKeyId "+stsData.stsAccessKeyId+" di "+stsData.dir+" \n\n")

                Log.d("uploadImage","开始上传阿里-----")

                val task = obj.asyncPutFile(stsData.stsAccessKeyId, stsData.stsAccessKeySecret, stsData.stsSecurityToken, stsData.dir, str.second)
                funBlock?.invoke(stsData.dir, task)
            }
        }
    }

    /**
     * Starts a non-blocking upload, swapping credentials first so the request is sent with the
     * given STS token. Paths beginning with content: are parsed as a Uri for the SDK to open;
     * anything else is passed as a file system path.
     */
    fun asyncPutFile(accessKeyId: String, secretKeyId: String, securityToken: String, objectKey: String, objectFilePath: String): OSSAsyncTask<PutObjectResult> {
        // 重置token
        refreshCredentials(accessKeyId, secretKeyId, securityToken)

        val put: PutObjectRequest = if (objectFilePath.startsWith("content:")) {
            PutObjectRequest(bucketName, objectKey, Uri.parse(objectFilePath))
        } else {
            PutObjectRequest(bucketName, objectKey, objectFilePath)
        }

        put.setRetryCallback {
            retryCallback?.invoke(put, 0)
        }

        // Progress is rounded to two decimals before scaling: 1234 of 5000 bytes gives 0.2468,
        // formatted as 0.25, then 25. Locale.ROOT keeps the decimal separator a dot so toFloat can
        // parse the string under any device locale.
        val decimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ROOT))
        progressCallback?.also { setProgressCallback ->
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                val progressFormat = decimalFormat.format(1.0f * currentSize / totalSize)
                setProgressCallback(request, (100 * progressFormat.toFloat()).toInt())
            }
        }

        // Success and failure listeners are read from the fields when the SDK reports completion,
        // not when the upload starts. On failure, the general, service and client listeners run in
        // that order, and each receives its exception even when that exception is null.
        return ossClient!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                successCallback?.invoke(request, result)
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                failureCallback?.invoke(request, clientException, serviceException)
                serviceExceptionCallback?.invoke(request, serviceException)
                clientExceptionCallback?.invoke(request, clientException)
            }
        })
    }

    /** 同步上传单个文件
     * @param type 上传业务类型
     * @param str 用于申请签名
     * @param filePath 本地文件路径
     * @param resultCallback 上传结果回调，参数为上传结果与阿里云路径
     */
    suspend fun syncSingleFile(type: Int, str: String, filePath: String, resultCallback: ((result: PutObjectResult?, objectKey: String) -> Unit)? = null): AliUploadManager{
        val file = File(filePath)
        // A missing local file shows a toast and returns before any signature is requested.
        if (!file.exists()) {
            AppClient.app().showToastRes(R.string.textFileNotFound)
            return this
        }
        // Unlike asyncSingleFile, signature errors here go to the errorCallback field.
        stsTokenRepository.getSin(type, str,errorCallback = errorCallback).collect(SyncUploadCollector(this,filePath,resultCallback))
        return this
    }

    /**
     * errorCallback receives code 0 when the signature is null. It receives code 2 with the
     * exception message when the upload throws anything that syncPutFile does not catch itself.
     */
    class SyncUploadCollector(private val obj: AliUploadManager, private val filePath: String, private val resultCallback: ((result: PutObjectResult?, objectKey: String) -> Unit)?) : FlowCollector<AliSinEntity?> {
        override suspend fun emit(stsData: AliSinEntity?) {
            try {
                if (stsData==null){
                    obj.errorCallback?.invoke(0, "签名失败------")
                }else{
                    val result = obj.syncPutFile(stsData.stsAccessKeyId, stsData.stsAccessKeySecret, stsData.stsSecurityToken, stsData.dir, filePath)
                    resultCallback?.invoke(result, stsData.dir)
                }
            }catch (e:Exception){
                obj.errorCallback?.invoke(2, e.message ?: "")
            }
        }
    }

    /**
     * Blocks the calling thread until the put completes. ClientException and ServiceException are
     * passed to their own listeners and the method then returns null. A result is returned only
     * after a successful put, which successCallback also receives.
     */
    fun syncPutFile(accessKeyId: String, secretKeyId: String, securityToken: String, objectKey: String, objectFilePath: String): PutObjectResult? {
        // 重置token
        refreshCredentials(accessKeyId, secretKeyId, securityToken)
        val put = PutObjectRequest(bucketName, objectKey, objectFilePath)

        val decimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ROOT))
        progressCallback?.also { setProgressCallback ->
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                val progressFormat = decimalFormat.format(1.0f * currentSize / totalSize)
                setProgressCallback(request, (100 * progressFormat.toFloat()).toInt())
            }
        }

        var bean: PutObjectResult? = null
        try {
            // successCallback runs only when putObject returns without throwing, so no listener
            // sees both success and an exception for the same request.
            bean = ossClient!!.putObject(put)
            successCallback?.invoke(put, bean)
        } catch (clientException: ClientException) {
            clientExceptionCallback?.invoke(put, clientException)
            clientException.printStackTrace()
        } catch (serviceException: ServiceException) {
            serviceExceptionCallback?.invoke(put, serviceException)
        }

        return bean
    }

    /**
     * Each setter stores its listener and returns this, so listeners can be chained onto create()
     * before an upload call.
     */
    fun setClientExceptionCallback(errorCallback: ((put: PutObjectRequest?, clientException: ClientException?) -> Unit)?): AliUploadManager {
        clientExceptionCallback = errorCallback
        return this
    }

    fun setErrorCallback(errorCallback: ((code: Int, msg: String) -> Unit)?): AliUploadManager {
        this.errorCallback = errorCallback
        return this
    }

    /**
     * Takes effect only for puts started afterwards, because both put methods attach it while
     * building the request.
     */
    fun setProgressCallback(mOssProgressCallback: (put: PutObjectRequest?, progress: Int) -> Unit): AliUploadManager {
        this.progressCallback = mOssProgressCallback
        return this
    }

    fun setServiceExceptionCallback(errorCallback: ((put: PutObjectRequest?, serviceException: ServiceException?) -> Unit)?): AliUploadManager {
        serviceExceptionCallback = errorCallback
        return this
    }

    fun setSuccessCallback(success: ((put: PutObjectRequest?, bean: PutObjectResult?) -> Unit)?): AliUploadManager {
        successCallback = success
        return this
    }

    /**
     * Installs a fresh STS provider on the shared client and returns that client; throws
     * NullPointerException if the client is null.
     */
    fun refreshCredentials(stsAccessKeyId: String?, stsAccessKeySecret: String?, stsSecurityToken: String?): OSS {
        val provider = OSSStsTokenCredentialProvider(stsAccessKeyId, stsAccessKeySecret, stsSecurityToken)
        ossClient?.updateCredentialProvider(provider)
        return ossClient!!
    }
}
