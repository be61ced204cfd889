/*
 * Gives ViewModels a launcher that runs a suspend block in viewModelScope and turns any Exception
 * it throws into a numeric code and message. vmLaunch wraps the block in try/catch and passes
 * failures to handleError. handleError applies the same ErrorCode mapping as the repository: HTTP
 * statuses map to their own codes or -1, timeouts to 10, unknown hosts to 11, and others to 12
 * with the exception message. Cancellation is only logged and never reaches a callback.
 */
package mironix

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Errors reach the callback given to each vmLaunch call, or the errorCallback property when the
 * call gives none.
 */
open class NetBaseModel : ViewModel() {
    var errorCallback: ((Int, String) -> Unit)? = null
    /**
     * Reports only to the callback passed in, which may be null, in which case nothing is
     * reported.
     */
    private fun handleError(e: Throwable, errorCallback: ((Int, String) -> Unit)?) {
        when (e) {
            is HttpException -> {
                when (e.code()) {
                    ErrorCode.serverError ->
                        errorCallback?.invoke(ErrorCode.serverError, e.message())

                    ErrorCode.forbidden ->
                        errorCallback?.invoke(ErrorCode.forbidden, e.message())

                    ErrorCode.notFound ->
                        errorCallback?.invoke(ErrorCode.notFound, e.message())

                    ErrorCode.unauthorized -> {
                        errorCallback?.invoke(ErrorCode.unauthorized, e.message())

                    }

                    ErrorCode.badRequest ->
                        errorCallback?.invoke(ErrorCode.badRequest, e.message())

                    ErrorCode.methodNotAllowed ->
                        errorCallback?.invoke(ErrorCode.methodNotAllowed, e.message())

                    else ->
                        errorCallback?.invoke(ErrorCode.unknownError, e.message())
                }
            }

            is SocketTimeoutException -> {
                errorCallback?.invoke(ErrorCode.timeoutError, "链接超时")
            }

            is UnknownHostException -> {
                errorCallback?.invoke(ErrorCode.noNetworkError, "当前网络不可用")

            }

            is CancellationException -> {
                Log.e("Exception", "》》》》》》》》》》》》》》      协程 取消        《《《《《《《《《《《《《《《《《《《")
            }

            else -> {
                // A null message is sent as an empty string.
                errorCallback?.invoke(ErrorCode.exceptionError, e.message ?: "")
                Log.e("exe", "----  ", e)

            }
        }
    }

    /**
     * The errorCallback default is read when vmLaunch is called, so later changes to the property
     * do not reach jobs already launched. Main is the default dispatcher.
     */
    fun vmLaunch(
        context: CoroutineDispatcher = Dispatchers.Main,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        errorCallback: ((Int, String) -> Unit)? = this.errorCallback,
        block: suspend () -> Unit
    ): Job {
        return viewModelScope.launch(context, start) {
            try {
                block()
            } catch (e: Exception) {
                handleError(e, errorCallback)
            }
        }

    }

}
