/*
 * A centered alert with a message and a single confirm button, built once in the constructor with
 * fade animations. Confirm runs the callback from setOnConfirm and then closes the dialog.
 * setMessage fills the message view captured in initDialog and returns this for chaining.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.obvario.mrzy.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * 简单弹窗
 */
class SimpleAlertDialog(context: Context) {

    lateinit var dialog: DialogPlus
    lateinit var tvMessage: TextView
    private var onConfirm: (() -> Unit)? = null

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        // Width -1 makes the content span the screen, narrowed by the 20dp padding set below on
        // each side.
        dialog = DialogPlus.newDialog(context)
            .setCancelable(false).setGravity(Gravity.CENTER).setContentWidth(-1)
            .setContentHeight(-2).setOnBackPressListener { dialogPlus: DialogPlus ->
                dialogPlus.dismiss()
            }
            .setContentHolder(ViewHolder(R.layout.pop_simple_alert))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setOutAnimation(R.anim.fade_out_center)
            .setInAnimation(R.anim.fade_in_center)
            .setPadding(
                context.resources.getDimensionPixelSize(R.dimen.dp_20), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_20), 0
            )
            .setOnClickListener { dialog: DialogPlus, view: View ->
                when (view.id) {
                    // This is the only button handled. The callback runs before the dismissal, and
                    // a null callback makes the button just close the dialog.
                    R.id.btn_confirm -> {
                        onConfirm?.invoke()
                        dismissIfShowing()
                    }
                }
            }
            .create()
        dialog.getHolderView()
        dialog.getHolderView().run {
            val confirmView = findViewById<TextView>(R.id.btn_confirm)
            setConfirmButton(confirmView)
            val messageView = findViewById<TextView>(R.id.tv_message)
            setMessageView(messageView)
            val titleView = findViewById<TextView>(R.id.tv_title)
            setTitleView(titleView)
        }
    }

    /**
     * Can be called before or after show; the view is updated in place.
     */
    fun setMessage(message: String): SimpleAlertDialog = apply {
        tvMessage.text = message
    }

    /**
     * Replaces any earlier callback. The click handler reads it at click time.
     */
    fun setOnConfirm(confirm: (() -> Unit)?) {
        this.onConfirm = confirm
    }

    /**
     * dialog.show() is only called when isShowing() is false, so repeated show calls do not call
     * it again.
     */
    fun show() {
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    fun dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun setConfirmButton(confirmView: TextView) {
    }

    fun setMessageView(messageView: TextView) {
        this.tvMessage = messageView
    }

    fun setTitleView(titleView: TextView) {
    }

}
