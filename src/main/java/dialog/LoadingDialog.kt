/*
 * A modal dialog shows a spinner above an optional message, with or without an automatic close
 * after a delay. Each of the three showLoading forms first cancels any close still pending on the
 * main-looper handler, then sets the message. It calls show only when the dialog is not already
 * showing, so a repeated call updates the text in place. When the timed form is called twice, only
 * the second delay remains.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small modal progress dialog with an optional message.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }
    /**
     * The handler uses the main looper, so the delayed close runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        val density = context.resources.displayMetrics.density
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (20 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                // Black at alpha 0xB3, about 70% opaque, behind the white text.
                setColor(Color.parseColor("#B3000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(content)
        // The transparent window background leaves only the rounded dark panel visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancellable by default; callers opt in through cancelable or showLoading(cancelable,
        // message).
        setCancelable(false)
    }

    fun cancelable(cancelable: Boolean): LoadingDialog {
        setCancelable(cancelable)
        return this
    }

    fun cancelOnTouchOutside(cancel: Boolean): LoadingDialog {
        setCanceledOnTouchOutside(cancel)
        return this
    }

    fun updateMessage(message: String) {
        messageView.text = message
        // An empty message hides the text line and leaves only the spinner, which is how
        // showLoading() with no arguments shows a bare spinner.
        messageView.visibility = if (message.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    fun showDialog() = showLoading()

    fun showLoading() {
        // Cancels a close posted by the timed form, so that close cannot end this untimed showing.
        handler.removeCallbacksAndMessages(null)
        updateMessage("")
        if (!isShowing) show()
    }

    fun show(cancelable: Boolean, message: String) = showLoading(cancelable, message)

    fun showLoading(cancelable: Boolean, message: String) {
        handler.removeCallbacksAndMessages(null)
        setCancelable(cancelable)
        updateMessage(message)
        if (!isShowing) show()
    }

    /**
     * Shows the message and closes itself after [durationMillis].
     */
    fun showLoading(message: String, durationMillis: Long) {
        handler.removeCallbacksAndMessages(null)
        updateMessage(message)
        if (!isShowing) show()
        // The isShowing check makes the delayed close do nothing if the dialog was already
        // dismissed; for example, 2000 closes it two seconds after this call.
        handler.postDelayed({ if (isShowing) dismiss() }, durationMillis)
    }
}
