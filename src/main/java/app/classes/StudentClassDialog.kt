/*
 * Shows a centered, wrap-content dialog from the pop_class_in_student layout, with fade-in and
 * fade-out animations, built once in the constructor. It takes no callbacks. The only handled
 * click is tv_cancel, which closes the dialog, and the back-press listener also dismisses it.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import com.obvario.mrzy.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class StudentClassDialog(context: Context) {

    lateinit var dialog: DialogPlus

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        dialog = DialogPlus.newDialog(context)
            .setCancelable(false).setGravity(Gravity.CENTER).setContentWidth(-2)
            .setContentHeight(-2).setOnBackPressListener { dialogPlus: DialogPlus ->
                dialogPlus.dismiss()
            }
            .setContentHolder(ViewHolder(R.layout.pop_class_in_student))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setOutAnimation(R.anim.fade_out_center)
            .setInAnimation(R.anim.fade_in_center)
            .setOnClickListener { dialog: DialogPlus, view: View ->
                when (view.id) {
                    // Clicks on any other view in the layout are ignored here.
                    R.id.tv_cancel -> dismissIfShowing()
                }
            }
            .create()
    }


    /**
     * Unlike dismissIfShowing and the other dialogs, this calls dialog.show() without checking
     * isShowing(), so every call reaches dialog.show().
     */
    fun show() {
        dialog.show()
    }


    fun dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }
}
