/*
 * Shows toasts through coroutines on the main dispatcher and keeps the visible one in the shared
 * currentToast, so each new toast cancels the previous one. The plain variants center the toast,
 * the Default variants keep the system position, and the Res variants resolve a string resource
 * from the receiver.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Resolves the resource; identity hands back the same string.
 */
fun Context.getStringSafe(id: Int) = getString(id).identity
@SuppressLint("ShowToast")
fun Context.showToastRes(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Each call builds a fresh Main scope, so callers on any thread can use it.
    CoroutineScope(Dispatchers.Main).launch {
        currentToast?.cancel()
        currentToast = Toast.makeText(
            this@showToastRes, resId, duration
        )
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()
    }
}
/**
 * Shared by all four toast helpers and written only inside Main-dispatched coroutines.
 */
var currentToast: Toast? =null


@SuppressLint("ShowToast")
fun Context?.showToastText(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    CoroutineScope(Dispatchers.Main).launch {
        currentToast?.cancel()
        currentToast = Toast.makeText(
            this@showToastText, msg, duration
        )
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()
    }
}

/**
 * Like showToastText, at the toast's default position.
 */
fun Context?.showToastTextDefault(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    CoroutineScope(Dispatchers.Main).launch {
        currentToast?.cancel()
        currentToast = Toast.makeText(this@showToastTextDefault, msg, duration)
        currentToast?.show()
    }
}

/**
 * Like showToastRes, at the toast's default position.
 */
fun Context.showToastResDefault(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // The string is resolved on the caller's thread before the toast work is dispatched.
    showToastTextDefault(getString(resId), duration)
}
