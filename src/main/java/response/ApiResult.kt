package response

import com.google.gson.annotations.SerializedName

/**
 * The envelope every backend call returns: code 200 means success and data holds the payload;
 * any other code is a refusal whose text is in msg (sent as "msg", or as "message" by the device
 * cloud). The helpers below hand a refusal to the error lambda as (code, msg) and a success to the
 * success lambda as data. Exceptions (an HTTP 401, a timeout) are not caught here: they reach the
 * flow or launch that runs the call, which hands them to its error handler.
 */
data class ApiResult<T>(
    val code: Int,
    @SerializedName(value = "msg", alternate = ["message"])
    val msg: String?,
    val data: T,
) {
    val message: String
        get() = msg ?: ""

    fun isSuccess(): Boolean = code == 200

    suspend fun handle(
        onError: suspend (Int, String) -> Unit = { _, _ -> },
        onSuccess: suspend (T) -> Unit,
    ) {
        if (isSuccess()) onSuccess(data) else onError(code, message)
    }

    suspend fun handleResult(onError: suspend (Int, String) -> Unit, onSuccess: suspend (T) -> Unit) =
        handle(onError, onSuccess)

    suspend fun handleAllCode(onErrorCode: suspend (Int, String) -> Unit, onSuccess: suspend (T) -> Unit) =
        handle(onErrorCode, onSuccess)

    suspend fun fold(onError: suspend (Int, String) -> Unit, onSuccess: suspend (T) -> Unit) =
        handle(onError, onSuccess)

    suspend fun collectWith(onError: suspend (Int, String) -> Unit, onSuccess: suspend (T) -> Unit) =
        handle(onError, onSuccess)

    suspend fun process(
        error: suspend (Int, String) -> Unit = { _, _ -> },
        success: suspend (T) -> Unit,
    ) = handle(error, success)

    suspend fun onResult(
        error: suspend (Int, String) -> Unit = { _, _ -> },
        success: suspend (T) -> Unit,
    ) = handle(error, success)

    suspend fun collect(success: suspend (T) -> Unit, failed: suspend (Int, String) -> Unit) =
        handle(failed, success)

    /** Runs block with data as receiver on success only. */
    suspend fun onSuccess(block: suspend T.() -> Unit) {
        if (isSuccess()) data.block()
    }

    /** The payload of a success; a refusal throws, so the enclosing flow's error handler gets it. */
    fun requireData(): T {
        check(isSuccess()) { "$code $message" }
        return data
    }
}
