/*
 * Wraps a suspending producer block in a cold Flow that reports loading state and turns failures
 * into numeric codes and messages. show builds the flow. When isLoading is true, loadingCallback
 * gets true on start and false on finish. A thrown error is caught and passed first to the
 * per-call errorCallback with code 0, then classified by handleError for the errorCallback
 * property. Because the catch does not rethrow, collectors see the flow end normally after a
 * failure. requestFlow and flowRequest call show with loading off and no per-call callback.
 */
package mironix

import android.util.Log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

open class BaseRepository constructor(val loadingCallback: ((isLoading: Boolean) -> Unit)? = null) {

    /**
     * Receives the classified code and message from handleError; it is separate from the per-call
     * callback given to show.
     */
    var errorCallback: ((code: Int, message: String) -> Unit)? = null
    private val logTag = BaseRepository::class.simpleName

    open suspend fun <T> show(
        isLoading: Boolean = false,
        errorCallback: ((Int, String) -> Unit)? = null,
        block: suspend FlowCollector<T>.() -> Unit
    ): Flow<T> =
        flow {
            block()
        }.onStart {
            if (isLoading)
                loadingCallback?.invoke(true)
        }.catch {
            // The show parameter shadows the property here, so this call reaches only the per-call
            // callback. A null message falls back to the fixed text.
            errorCallback?.invoke(0, "${it.message ?: " 网络..."}")
            // On a failure with isLoading true, false is sent here and again by onCompletion,
            // since the caught flow then completes normally.
            if (isLoading)
                loadingCallback?.invoke(false)
            handleError(it)
        }.onCompletion {
            if (isLoading)
                loadingCallback?.invoke(false)
        }

    /** show without loading: a flow of what block emits, with failures handed to errorCallback. */
    suspend fun <T> requestFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = show(block = block)

    /** The same, for blocks that take the emit function as their parameter. */
    suspend fun <T> flowRequest(block: suspend (emit: suspend (T) -> Unit) -> Unit): Flow<T> =
        show { block { emit(it) } }

    /**
     * Maps an HTTP status to the ErrorCode value of the same number with Retrofit's message, so
     * 404 gives (404, message). Statuses not listed, such as 502, give -1. A timeout gives 10, an
     * unknown host 11, and anything else 12 plus a debug log.
     */
    private fun handleError(e: Throwable) {
        if (e is HttpException) {
            when (e.code()) {
                ErrorCode.serverError ->
                    errorCallback?.invoke(ErrorCode.serverError, e.message())

                ErrorCode.forbidden ->
                    errorCallback?.invoke(ErrorCode.forbidden, e.message())

                ErrorCode.notFound ->
                    errorCallback?.invoke(ErrorCode.notFound, e.message())

                ErrorCode.unauthorized -> {
                    errorCallback?.invoke( ErrorCode.unauthorized, e.message())
                }

                ErrorCode.badRequest ->
                    errorCallback?.invoke(ErrorCode.badRequest, e.message())

                ErrorCode.methodNotAllowed ->
                    errorCallback?.invoke(ErrorCode.methodNotAllowed, e.message())

                else ->
                    errorCallback?.invoke(ErrorCode.unknownError, e.message())
            }
        } else if (e is SocketTimeoutException) {
            errorCallback?.invoke( ErrorCode.timeoutError, "链接超时")
        } else if (e is UnknownHostException) {
            errorCallback?.invoke( ErrorCode.noNetworkError, "当前网络不可用")
        } else {
            errorCallback?.invoke( ErrorCode.exceptionError, "发生异常")
            Log.d(logTag, "other ", e)
        }
    }

}
