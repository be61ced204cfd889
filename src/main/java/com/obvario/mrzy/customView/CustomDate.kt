package com.obvario.mrzy.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker

/**
 * The date row of the home filter sheets. The home screens read it as a DatePicker: they set
 * maxDate to today and read year, month and dayOfMonth when the filter is confirmed.
 */
class CustomDate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DatePicker(context, attrs, defStyleAttr)
