package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.obvario.mrzy.R
import vf.a_2
import vf.u_2

/**
 * 简单弹窗
 */
class SimpleAlertDialog(context: Context) {

    /**
     * Both fields are assigned during construction by initDialog, so they are set before any
     * public method can run.
     */
    lateinit var dialog: a_2
    lateinit var tvMessage: TextView
    private var onConfirm: (() -> Unit)? = null

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        dialog = a_2.r(context)
            .x(false).D(Gravity.CENTER).B(-1)
            .z(-2).G { dialogPlus: a_2 ->
                dialogPlus.l()
            }
            .A(u_2(R.layout.pop_simple_alert))
            .y(R.color.transparent)
            .K(R.color.pop_overlay)
            .J(R.anim.fade_out_center)
            .E(R.anim.fade_in_center)
            .L(
                context.resources.getDimensionPixelSize(R.dimen.dp_20), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_20), 0
            )
            .H { dialog: a_2, view: View ->
                when (view.id) {
                    // The callback runs before dismissIfShowing. A null callback skips straight to
                    // dismissIfShowing, so confirm always reaches it.
                    R.id.btn_confirm -> {
                        onConfirm?.invoke()
                        dismissIfShowing()
                    }
                }
            }
            .a()
        dialog.m()
        dialog.m().run {
            val confirmView = findViewById<TextView>(R.id.btn_confirm)
            setConfirmButton(confirmView)
            // findViewById yields a platform type. If the layout lacks tv_message, passing null to
            // the non-null parameter throws during construction.
            val messageView = findViewById<TextView>(R.id.tv_message)
            setMessageView(messageView)
            val titleView = findViewById<TextView>(R.id.tv_title)
            setTitleView(titleView)
        }
    }

    /**
     * Returns this for chaining. Text is replaced on each call.
     */
    fun setMessage(message: String): SimpleAlertDialog = apply {
        tvMessage.text = message
    }

    fun setOnConfirm(confirm: (() -> Unit)?) {
        this.onConfirm = confirm
    }

    /**
     * v() is only called when q() is false, so repeated show calls do not call v() again.
     */
    fun show() {
        if (!dialog.q()) {
            dialog.v()
        }
    }

    fun dismissIfShowing() {
        if (dialog.q()) {
            dialog.l()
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
