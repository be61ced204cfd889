/*
 * Gives every TextWatcher callback an empty body, so subclasses override only the ones they need.
 */
package app.bridge

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher 
{
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
