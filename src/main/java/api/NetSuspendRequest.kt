package api

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import response.ApiResult
import retrofit2.Call
import retrofit2.awaitResponse

/**
 * Runs the call and returns its body when the HTTP status is a success and the body's code is
 * 200. Otherwise error gets (code, message) on the main thread, launched in scope, and null comes
 * back: the HTTP status for an HTTP failure, the body's code for a refusal, -1 when the request
 * could not be made.
 */
suspend fun <T : ApiResult<*>> Call<T>.netSuspendRequestLambda(
    scope: CoroutineScope,
    error: (Int, String) -> Unit
): T? {
    val fail = { code: Int, message: String -> scope.launch(Dispatchers.Main) { error(code, message) } }
    val response = try {
        awaitResponse()
    } catch (e: IOException) {
        fail(-1, e.message ?: "")
        return null
    }
    val body = response.body()
    when {
        !response.isSuccessful -> fail(response.code(), response.message())
        body == null -> fail(response.code(), "")
        !body.isSuccess() -> fail(body.code, body.message)
        else -> return body
    }
    return null
}
