package app.classes

import android.content.Context
import android.view.Gravity
import com.obvario.mrzy.R
import vf.a_2
import vf.u_2

/**
 * 文件分享
 */
class FileShareDialog(context: Context) {

    /**
     * No views are looked up, so the layout's own texts are shown unchanged.
     */
    lateinit var dialog: a_2
    private var onOpenFile: (() -> Unit)? = null
    private var onCopyLink: (() -> Unit)? = null
    private var onCancelShare: (() -> Unit)? = null

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        dialog = a_2.r(context)
            .x(true).D(Gravity.BOTTOM).G { dialogPlus: a_2 ->
                dialogPlus.l()
            }
            .B(-1).z(-2)
            .A(u_2(R.layout.pop_class_file))
            .y(R.color.transparent)
            .K(R.color.pop_overlay)
            .L(
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0
            )
            .F(
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .H { dialog, view ->
                when (view.id) {
                    // The copy, open and cancel-share actions invoke their callbacks without
                    // dismissing. An unset callback makes the click do nothing. Only tv_cancel
                    // closes the dialog here.
                    R.id.tv_copy_link -> {
                        onCopyLink?.invoke()
                    }
                    R.id.tv_open_file -> {
                        onOpenFile?.invoke()
                    }
                    R.id.tv_cancel_share -> {
                        onCancelShare?.invoke()
                    }
                    R.id.tv_cancel -> {
                        dismissIfShowing()
                    }
                }
            }
            .I { _dialog ->

            }
            .a()

    }

    /**
     * v() is called only while q() is false.
     */
    fun show() {
        if (!dialog.q()) dialog.v()
    }

    fun dismissIfShowing() {
        if (dialog.q()) dialog.l()
    }

    fun setOnCancelShare(cancelShare: (() -> Unit)?) {
        this.onCancelShare = cancelShare
    }

    fun setOnCopyLink(copyLink: (() -> Unit)?) {
        this.onCopyLink = copyLink
    }

    fun setOnOpenFile(openFile: (() -> Unit)?) {
        this.onOpenFile = openFile
    }
}
