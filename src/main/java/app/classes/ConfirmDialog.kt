/*
 * Builds a centered, fading confirm dialog with a message, a cancel button and a confirm button,
 * all created once in the constructor. Cancel only closes the dialog. Confirm runs the callback
 * from setOnConfirm and then closes it. The chainable setters write into text views captured
 * during initDialog, so they work any time after construction. confirmStyle picks the confirm
 * button's starting text color.
 */
package app.classes

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.obvario.mrzy.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * 有取消和确认
 */
class ConfirmDialog(context: Context, private val confirmStyle: Int = 1) {

    lateinit var dialog: DialogPlus
    lateinit var tvMessage: TextView
    lateinit var tvConfirm: TextView
    private var onConfirm: (() -> Unit)? = null

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        dialog = DialogPlus.newDialog(context)
            .setCancelable(false).setGravity(Gravity.CENTER).setContentWidth(-2)
            .setContentHeight(-2).setOnBackPressListener { dialogPlus: DialogPlus ->
                dialogPlus.dismiss()
            }
            .setContentHolder(ViewHolder(R.layout.pop_simple_confirm))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setOutAnimation(R.anim.fade_out_center)
            .setInAnimation(R.anim.fade_in_center)
            .setOnClickListener { dialog: DialogPlus, view: View ->
                when (view.id) {
                    R.id.btn_cancel -> dismissIfShowing()
                    R.id.btn_confirm -> {
                        // The callback runs before the dismissal, so the dialog is still showing
                        // while the callback executes.
                        onConfirm?.invoke()
                        dismissIfShowing()
                    }
                }
            }
            .create()

        dialog.getHolderView()
        dialog.getHolderView().run {
            val cancelView = findViewById<TextView>(R.id.btn_cancel)
            setCancelView(cancelView)

            tvConfirm = findViewById(R.id.btn_confirm)
            setConfirmView(tvConfirm)

            tvMessage = findViewById(R.id.tv_message)
            setMessageView(tvMessage)
            // Styles 1 and 2 set two fixed colors, and any other value keeps the color from the
            // layout. A later setConfirmColor call overrides either one.
            when (confirmStyle) {
                1 -> {
                    tvConfirm.setTextColor(Color.parseColor("#FF535A"))
                }
                2 -> {
                    tvConfirm.setTextColor(Color.parseColor("#28A9FC"))
                }
            }

        }
    }

    /**
     * setMessage and the other text setters return this so calls chain, for example
     * ConfirmDialog(ctx).setMessage(text).setConfirmText(label).show().
     */
    fun setMessage(message: String): ConfirmDialog = apply {
        tvMessage.text = message
    }

    fun setConfirmText(text: String): ConfirmDialog = apply {
        tvConfirm.text = text
    }

    fun setConfirmColor(@ColorInt color: Int): ConfirmDialog = apply {
        tvConfirm.setTextColor(color)
    }

    /**
     * Returns Unit, unlike the text setters, so it ends a chain. Passing null makes confirm just
     * close the dialog.
     */
    fun setOnConfirm(confirm: (() -> Unit)?) {
        this.onConfirm = confirm
    }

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

    fun setCancelView(cancelView: TextView) {
    }

    fun setConfirmView(confirmView: TextView) {
        this.tvConfirm = confirmView
    }

    fun setMessageView(messageView: TextView) {
        this.tvMessage = messageView
    }
}
