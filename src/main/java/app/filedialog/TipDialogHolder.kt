/*
 * Wraps a centered, non-cancelable DialogPlus showing a message and reports the tapped view
 * through action: 0 for the title view, 1 for any other clicked view, closing in both cases.
 * Creating the holder builds the dialog at once, since init reads dialog.holderView.
 */
package app.filedialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.databinding.MessageTipDialogBinding
import com.obvario.mrzy.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * 提示弹框
 */
class TipDialogHolder(
    val context: Context,
    private val content: String,
    private val action:(position:Int)->Unit
) {
    private val dialog: DialogPlus by lazy {
        // Not cancelable, so the dialog closes only through the click listener below.
        DialogPlus.newDialog(context).setCancelable(false).setGravity(Gravity.CENTER)
            .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentHolder(ViewHolder(R.layout.message_tip_dialog))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setOnClickListener { popupDialog, view ->
                if (view == binding?.tipTitle) {
                    action(0)
                    popupDialog.dismiss()
                } else {
                    action(1)
                    popupDialog.dismiss()
                }
            }
            .create()
    }
    /**
     * Declared after dialog, so its null initializer runs first and init then replaces it with the
     * bound view before any click can read it.
     */
    var binding: MessageTipDialogBinding? = null

    init {
        binding = MessageTipDialogBinding.bind(dialog.holderView)
        binding?.tipContent?.text = content
    }


    public fun isShowing():Boolean{
        return dialog.isShowing
    }

    /**
     * 展示弹框
     */
    fun show() {
        dialog.show()
    }
}
