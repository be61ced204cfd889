/*
 * Shows centred toasts on the main thread through one shared currentToast, so each new toast
 * cancels the one still showing. It also holds a helper that turns digit text into an Int.
 */
package toast

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only read and written inside coroutines on Dispatchers.Main, so the two toast functions take
 * turns replacing it.
 */
private var currentToast: Toast? = null
fun parseDigits(context: Context?, input: String?): Int {
    // Only plain digit strings convert: "42" gives 42, while null, "", "-5" or "4a" give 0.
    return if (!input.isNullOrEmpty() && TextUtils.isDigitsOnly(input)) {
        input.toInt()
    } else {
        0
    }
}

@SuppressLint("ShowToast")
fun Context.showResToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    CoroutineScope(Dispatchers.Main).launch {
        currentToast?.cancel() // 取消上一个 Toast
        currentToast = Toast.makeText(this@showResToast, resId, duration)
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()
    }
}

@SuppressLint("ShowToast")
fun showTextToast(context: Context?, msg: String, duration: Int = Toast.LENGTH_SHORT) {
    CoroutineScope(Dispatchers.Main).launch {
        currentToast?.cancel() // 取消上一个 Toast
        currentToast = Toast.makeText(context, msg, duration)
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()
    }
}
