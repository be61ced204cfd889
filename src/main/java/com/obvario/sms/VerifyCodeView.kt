/*
 * An EditText that draws its own digit boxes in place of the normal text, background and cursor.
 * init limits input to at most codeLength digits. onMeasure sizes the view to one row of boxes.
 * onDraw paints a rounded box per position with the typed digit centred in it, without calling the
 * EditText drawing. A TextWatcher redraws after each edit and calls the listener when the text
 * reaches codeLength. onSelectionChanged pins the caret to the end, so a text index is always the
 * same as its box index.
 */
package com.obvario.sms

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for the 6-digit SMS code, drawn as one box per digit; the box for the next digit is
 * highlighted. Once all digits are typed, the listener gets the code.
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private val codeLength = 6
    private var onAllFilled: ((String) -> Unit)? = null
    private val density = resources.displayMetrics.density
    /**
     * 44dp per box. At density 3 a box is 132 px and a gap 24 px.
     */
    private val boxSize = 44 * density
    private val boxGap = 8 * density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#333333")
    }
    private val box = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        background = null
        isCursorVisible = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidate()
                // Fires on every edit that leaves exactly six characters, so deleting and retyping
                // the last digit fires again. The length filter keeps the text from going past
                // six.
                if (s != null && s.length == codeLength) onAllFilled?.invoke(s.toString())
            }
        })
    }

    fun setOnAllFilledListener(listener: (String) -> Unit) {
        onAllFilled = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Six boxes and five gaps: at density 2 this is 6 × 88 + 5 × 16 = 608 px, plus horizontal
        // padding.
        val width = boxSize * codeLength + boxGap * (codeLength - 1)
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(boxSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    // Typing always goes to the end, so the boxes fill from left to right.
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val length = text?.length ?: 0
        // setSelection calls back into this method with the end position, which then takes the
        // else branch.
        if (selStart != length || selEnd != length) setSelection(length) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString() ?: ""
        // The boxes share the width left over by the gaps, centred vertically.
        val size = minOf(boxSize, (width - paddingLeft - paddingRight - boxGap * (codeLength - 1)) / codeLength)
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        digitPaint.textSize = size * 0.5f
        for (i in 0 until codeLength) {
            val left = paddingLeft + i * (size + boxGap)
            box.set(left, top, left + size, top + size)
            // Moves each edge in by half the stroke width, because the stroke is centred on the
            // path; this keeps the whole outline inside the box.
            box.inset(density / 2, density / 2)
            // The highlighted box is at index code.length, the next one to fill. With all six
            // digits typed no index matches, and without focus no box is highlighted.
            boxPaint.color = if (i == code.length && isFocused) Color.parseColor("#3A7AFE") else Color.parseColor("#CCCCCC")
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)
            if (i < code.length) {
                // Shifts the baseline by half of ascent plus descent, so the glyph's middle sits
                // on the box's centre line.
                val baseline = box.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2
                canvas.drawText(code, i, i + 1, box.centerX(), baseline, digitPaint)
            }
        }
    }
}
