/*
 * Lets callers hook the print framework's start and finish events through optional lambdas, and
 * holds an error lambda that subclasses call when layout or writing fails.
 */
package app.print

import android.print.PrintDocumentAdapter
import androidx.annotation.CallSuper

abstract class BasePrintAdapter : PrintDocumentAdapter() {

    var onStartCallback : (() -> Unit)? = null
        set
    var onFinishCallback : (() -> Unit)? = null
        set
    var errorCallback : ((error: String) -> Unit)? = null
        set

    @CallSuper
    override fun onFinish() {
        super.onFinish()
        onFinishCallback?.invoke()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        onStartCallback?.invoke()
    }

}
