/*
 * A TextView whose isFocused always returns true, so framework code that checks focus treats it as
 * focused without it holding real focus.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomAppTextView : AppCompatTextView{
    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet?):super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, styleRes: Int):super(context, attributeSet, styleRes)

    override fun isFocused(): Boolean {
        super.isFocused()
        return true
    }

}
