/*
 * Grid layout manager that never scrolls vertically; its sole constructor takes the attribute and
 * style arguments used when inflating from XML.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class CustomGridManager : GridLayoutManager {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {}

    override fun canScrollVertically(): Boolean {
        return false
    }
}
