package app.classes

import android.content.Context
import android.view.Gravity
import android.view.View
import com.obvario.mrzy.R
import vf.a_2
import vf.u_2

/**
 * The layout is shown as it is; no text or callbacks are set from outside.
 */
class StudentClassDialog(context: Context) {

    lateinit var dialog: a_2

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        dialog = a_2.r(context)
            .x(false).D(Gravity.CENTER).B(-2)
            .z(-2).G { dialogPlus: a_2 ->
                dialogPlus.l()
            }
            .A(u_2(R.layout.pop_class_in_student))
            .y(R.color.transparent)
            .K(R.color.pop_overlay)
            .J(R.anim.fade_out_center)
            .E(R.anim.fade_in_center)
            .H { dialog: a_2, view: View ->
                when (view.id) {
                    // Only tv_cancel is handled; clicks on other views are ignored.
                    R.id.tv_cancel -> dismissIfShowing()
                }
            }
            .a()
    }


    /**
     * Unlike dismissIfShowing and the other dialogs, this calls v() without checking q(), so every
     * call reaches v().
     */
    fun show() {
        dialog.v()
    }


    fun dismissIfShowing() {
        if (dialog.q()) {
            dialog.l()
        }
    }
}
