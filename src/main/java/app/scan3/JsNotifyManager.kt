/*
 * Runs JavaScript in the given WebView, with the script text taken from a string resource and
 * optionally formatted with one argument.
 */
package app.scan3

import android.webkit.WebView
import app.bridge.DeviceUseReporter
import com.obvario.mrzy.AppClient
import com.obvario.mrzy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JsNotifyManager(webView: WebView) : DeviceUseReporter {

    private val webView = webView

    /**
     * The url parameter is a string resource id; a null or empty arg uses the plain string, and
     * callback gets the script's result on the main thread.
     */
    fun customEvaluate(url: Int, arg: String? = null, callback: ((String) -> Unit)? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            val url = if (arg.isNullOrEmpty()) {
                AppClient.app().getString(url)
            } else {
                AppClient.app().getString(url, arg)
            }
            webView.evaluateJavascript(url) { s ->
                callback?.invoke(
                    s
                )
            }
        }
    }


    fun notifyUpdateCardDetail() = customEvaluate(R.string.jsNotifyUpdateCardDetail)


}
