/*
 * Wires small view behaviours: a click that closes or backs out of an activity, hints that clear
 * on focus and return on blur, and visibility shortcuts.
 */
@file:JvmName("ViewExtKt")
package app.util

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.app.AppCompatActivity

/**
 * Only AppCompatActivity contexts react. back picks onBackPressed over finish, and other contexts ignore the
 * click.
 */
fun View.setClickBackOrFinish(finish: Context, back: Boolean) {
    // The context's type is checked on each click, not when the listener is set.
    setOnClickListener { view ->
        if (finish is AppCompatActivity) {
            if (back) {
                finish.onBackPressed()
            } else {
                finish.finish()
            }
        }
    }
}

/**
 * Replaces any earlier focus listener; with both arguments null, the hint is cleared on focus and
 * never restored.
 */
fun AppCompatEditText.setFocusHint(@StringRes unFocusHintText: Int? = null, unFocusHintString: String? = null) {
    setOnFocusChangeListener { view, focus ->
        updateHintOnFocus(this@setFocusHint, unFocusHintText, unFocusHintString, view, focus)
    }
}

private fun updateHintOnFocus(
    focusHintText: AppCompatEditText,
    @StringRes unFocusHintText: Int? = null,
    unFocusHintString: String? = null,
    view: View,
    focus: Boolean
) {
    if (focus) {
        focusHintText.hint = ""
    } else {
        // If both hints are given, the string wins because it is assigned last; a resource plus
        // "Name" leaves "Name".
        if (unFocusHintText != null) {
            focusHintText.hint = focusHintText.context.getString(unFocusHintText)
        }
        if (unFocusHintString != null) {
            focusHintText.hint = unFocusHintString
        }
    }
}

fun hideGone(view: View?) {
    view?.visibility = View.GONE
}

fun hideInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    // Hidden means GONE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A null receiver does nothing.
 */
fun View?.show() {
    this?.visibility = View.VISIBLE
}
