package app.classes

import android.content.Context
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.obvario.mrzy.R
import vf.a_2
import vf.u_2

/**
 * 有标题和输入框
 */
class InputDialog(private val context: Context) {

    /**
     * All views are assigned by initDialog during construction.
     */
    lateinit var dialog: a_2
    lateinit var tvTitle: TextView
    lateinit var tvConfirm: TextView
    lateinit var mEdit: EditText
    private var onConfirm: ((inputValue: String) -> Unit)? = null

    init {
        initDialog(context)
    }

    fun initDialog(context: Context) {
        dialog = a_2.r(context)
            .x(true).D(Gravity.BOTTOM).G { dialogPlus: a_2 ->
                dialogPlus.l()
            }
            .B(-1).z(-2)
            .A(u_2(R.layout.pop_simple_edit_bottom))
            .y(R.color.transparent)
            .K(R.color.pop_overlay)
            .F(
                context.resources.getDimensionPixelSize(R.dimen.dp_16), 0,
                context.resources.getDimensionPixelSize(R.dimen.dp_16),
                context.resources.getDimensionPixelSize(R.dimen.dp_16)
            )
            .H { dialog, view ->
                if (view.id == R.id.tv_confirm) {
                    // Passes the current text as a String, so empty input arrives as "". The
                    // dialog stays open; the callback must call dismissIfShowing to close it.
                    onConfirm?.invoke(mEdit.text.toString())
                }
            }
            .a()
        dialog.m().run {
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
        if (!dialog.q()) {
            dialog.v()
        }
    }

    fun dismissIfShowing() {
        if (dialog.q()) {
            dialog.l()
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
     * A null text leaves the field empty, because TextView treats null as "".
     */
    fun setInputText(text: String?): InputDialog = apply {
        mEdit.setText(text)
    }

    /**
     * Replaces the whole input type rather than adding flags. Use InputType constants.
     */
    fun setInputType2(type: Int): InputDialog = apply {
        mEdit.inputType = type
    }

    /**
     * The hint shows only while the field is empty.
     */
    fun setHint2(hint: String): InputDialog = apply {
        mEdit.hint = hint
    }
}
