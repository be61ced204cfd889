/*
 * A bottom sheet with a title, a subtitle view and one text field, built in the constructor.
 * Confirm hands the field's current text to the callback from setOnConfirm. The dialog stays open,
 * so the callback decides whether to call dismissIfShowing. The setters for title, button text,
 * initial text, input type, hint and max lines all return this for chaining and act on views found
 * in initDialog.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.obvario.mrzy.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * 有标题和输入框
 */
class InputDialog(private val context: Context) {

    lateinit var dialog: DialogPlus
    lateinit var tvTitle: TextView
    lateinit var tvConfirm: TextView
    lateinit var mEdit: EditText
    private var onConfirm: ((inputValue: String) -> Unit)? = null

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        dialog = DialogPlus.newDialog(context)
            .setCancelable(true).setGravity(Gravity.BOTTOM).setOnBackPressListener { dialogPlus: DialogPlus ->
                dialogPlus.dismiss()
            }
            .setContentWidth(-1).setContentHeight(-2)
            .setContentHolder(ViewHolder(R.layout.pop_simple_edit_bottom))
            .setContentBackgroundResource(R.color.transparent)
            .setOverlayBackgroundResource(R.color.pop_overlay)
            .setMargin(
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .setOnClickListener { dialog, view ->
                if (view.id == R.id.tv_confirm) {
                    // The text is read at click time as a String, so an empty field yields an
                    // empty string, not null.
                    onConfirm?.invoke(mEdit.text.toString())
                }
            }
            .create()
        dialog.getHolderView().run {
            tvConfirm = findViewById(R.id.tv_confirm)
            setConfirmView(tvConfirm)

            tvTitle = findViewById(R.id.tv_title)
            setTitleView(tvTitle)

            setSubTitleView(findViewById(R.id.tv_sub_title))

            mEdit = findViewById(R.id.et_input)
            setInputEdit(mEdit)
        }
    }

    fun setTitle(text: String): InputDialog = apply {
        tvTitle.text = text
    }

    fun setConfirmText(text: String): InputDialog = apply {
        tvConfirm.text = text
    }

    fun setOnConfirm(confirm: ((inputValue: String) -> Unit)?) {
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

    fun setSubTitleView(subTitleView: TextView) {
    }

    fun setTitleView(titleView: TextView) {
        this.tvTitle = titleView
    }

    fun setConfirmView(confirmView: TextView) {
        this.tvConfirm = confirmView
    }

    fun setInputEdit(editView: EditText) {
        this.mEdit = editView
    }

    /**
     * A null argument clears the field, since TextView.setText treats null as empty text.
     */
    fun setInputText(text: String?): InputDialog = apply {
        mEdit.setText(text)
    }

    /**
     * Takes android.text.InputType flags; for example, InputType.TYPE_CLASS_NUMBER limits the
     * keyboard to digits.
     */
    fun setInputType2(type: Int): InputDialog = apply {
        mEdit.inputType = type
    }

    fun setHint2(hint: String): InputDialog = apply {
        mEdit.hint = hint
    }

    /**
     * Limits how many lines tall the field grows before scrolling; it does not limit how much text
     * can be entered.
     */
    fun setMaxLines(lines: Int): InputDialog = apply {
        mEdit.maxLines = lines
    }
}
