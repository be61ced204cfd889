/*
 * Shows a character sequence as a toast using the application context, posting it to the main
 * looper so any thread may call it.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.core.AppContextHolder

fun CharSequence.showToast(duration: Int = Toast.LENGTH_SHORT) {
    Handler(Looper.getMainLooper()
    ).post {
        this.makeToast(duration)
    }
}
fun CharSequence.makeToast(duration: Int) = Toast.makeText(AppContextHolder.appContext(), this, duration).show()
val String.identity
    get() = this
