/*
 * A bottom sheet offering copy-link, open-file and cancel-share actions for a file, built once in
 * the constructor. Each action forwards to the callback given to its matching setter and leaves
 * the sheet open. The click handler closes the sheet only for tv_cancel, and the back-press
 * listener also dismisses it.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import com.obvario.mrzy.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * 文件分享
 */
class FileShareDialog(context: Context) {

    lateinit var dialog: DialogPlus
    private var onOpenFile: (() -> Unit)? = null
    private var onCopyLink: (() -> Unit)? = null
    private var onCancelShare: (() -> Unit)? = null

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        dialog = DialogPlus.newDialog(context)
            .setCancelable(true).setGravity(Gravity.BOTTOM).setOnBackPressListener { dialogPlus: DialogPlus ->
                dialogPlus.dismiss()
            }
            .setContentWidth(-1).setContentHeight(-2)
            .setContentHolder(ViewHolder(R.layout.pop_class_file))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setPadding(
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0
            )
            .setMargin(
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    // A callback left null makes its button do nothing. None of these three
                    // buttons dismisses the sheet, so callers close it with dismissIfShowing when
                    // needed.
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
            .setOnDismissListener { _dialog ->

            }
            .create()

    }

    /**
     * dialog.show() is called only while isShowing() is false.
     */
    fun show() {
        if (!dialog.isShowing()) dialog.show()
    }

    fun dismissIfShowing() {
        if (dialog.isShowing()) dialog.dismiss()
    }

    /**
     * Each setter replaces any previous callback. It may be called before or after show, since the
     * click handler reads the field at click time.
     */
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
