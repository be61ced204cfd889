/*
 * Shows a bottom popup with a class invite card holding className and the sn number, and can turn
 * that card into a Bitmap. The constructor runs initView, which builds the dialog and fills the
 * card. Clicks on the invite views go through the dialog's click listener, which captures bodyView
 * with ViewCapture and hands the bitmap to the student or teacher listener. A tap does nothing
 * when the matching listener is null.
 */
package app.classes

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvario.mrzy.R
import com.orhanobut.dialogplus.ViewHolder as LayoutContentHolder
import com.orhanobut.dialogplus.DialogPlus as PopupDialog
import app.settings.ViewCapture

class InviteUserDialog(context: Context, private val sn: Int, private val className: String) {
    private lateinit var dialog: PopupDialog
    private lateinit var bodyView: ViewGroup
    private lateinit var tvSn: TextView
    private lateinit var tvTitle: TextView

    var onInviteStudentListener: ((Bitmap) -> Unit)? = null
    var onInviteTeacherListener: ((Bitmap) -> Unit)? = null

    init {
        initView(context)
    }

    /**
     * Checks isShowing first, so it does nothing when the popup is already closed.
     */
    fun dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun showDialog() {
        if (dialog.isShowing().not()) {
            dialog.show()
        }
    }

    private fun dismissDialog(dialog: PopupDialog) {
        dialog.dismiss()
    }

    private fun initView(context: Context) {
        dialog = PopupDialog.newDialog(context)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setOnBackPressListener(this::dismissDialog)
            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentHolder(LayoutContentHolder(R.layout.pop_class_invite_user))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setMargin(
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.inviteStudent -> {
                        // Copies the listener into a local first and returns early when it is
                        // null, so no capture runs.
                        val onInviteStudentListener = onInviteStudentListener ?: return@setOnClickListener
                        // Render the invite card into a bitmap for the listener
                        ViewCapture.capture(bodyView) {
                            onInviteStudentListener(it)
                        }
                    }
                    R.id.inviteTeacher -> {
                        val onInviteTeacherListener = onInviteTeacherListener ?: return@setOnClickListener
                        // Changes the number line to a registration prompt before the capture.
                        // These changes stay on the view afterwards, so a later student capture
                        // also shows this text instead of sn.
                        tvSn.textSize = 14f
                        tvSn.text = "点击注册成为该班教师"
                        (tvSn.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                            context.resources.getDimensionPixelSize(R.dimen.dp_8)
                        ViewCapture.capture(bodyView) {
                            onInviteTeacherListener(it)
                        }
                    }
                }
            }
            .create()

        // Views are found in the created dialog's content view. The sn and className set here
        // appear in every capture unless the teacher branch has already changed tvSn.
        bodyView = dialog.getHolderView().findViewById(R.id.bodyView)
        tvTitle = dialog.getHolderView().findViewById(R.id.tv_class)
        tvSn = dialog.getHolderView().findViewById(R.id.gradeSn)
        tvSn.text = sn.toString()
        tvTitle.text = className
    }
}
