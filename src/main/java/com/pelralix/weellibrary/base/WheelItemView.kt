/*
 * A View that draws up to five rows of WheelItem text around selectedIndex and changes the
 * selection from touch. setItems stores the array, runs the selectedIndex setter again so the
 * index is clamped to the new size, and requests layout. onMeasure makes the view five 40dp rows
 * tall. onDraw places each row by its distance from the selection and fades it. onTouchEvent turns
 * a drag distance or a tap position into a new index.
 */
package com.pelralix.weellibrary.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import wheel.WheelItem

/**
 * A vertical wheel picker: the selected row sits in the middle, its neighbours above and below
 * fade out. Dragging moves the selection one row per row height.
 */
class WheelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var items: Array<out WheelItem> = emptyArray()
    private val visibleCount = 5
    private val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }
    private var downY = 0f
    private var downIndex = 0

    var selectedIndex: Int = 0
        set(value) {
            // Clamps to the list. With 10 items, 12 becomes 9 and -3 becomes 0; with no items the
            // index stays 0.
            field = if (items.isEmpty()) 0 else value.coerceIn(0, items.size - 1)
            invalidate()
        }

    fun setItems(items: Array<out WheelItem>) {
        this.items = items
        // Assigning the property to itself runs the setter, so an index past the end of a shorter
        // new list is clamped.
        selectedIndex = selectedIndex
        requestLayout()
    }

    /** Selects index; the wheel has no animation, so smoothScroll only keeps the caller's form. */
    fun setSelectedIndex(index: Int, smoothScroll: Boolean) {
        selectedIndex = index
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five rows of 40dp. At density 2 that is 400 px, if the height spec allows it.
        val height = resolveSize((itemHeight * visibleCount).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val half = visibleCount / 2
        for (offset in -half..half) {
            val index = selectedIndex + offset
            if (index < 0 || index >= items.size) continue
            paint.color = if (offset == 0) Color.BLACK else Color.GRAY
            // Alpha drops 70 per row away from the middle: 255, 185, 115. It is set after color
            // because setting the color also replaces the alpha.
            paint.alpha = 255 - 70 * Math.abs(offset)
            paint.typeface = if (offset == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Row centres lie itemHeight apart from the view's centre. The ascent/descent term
            // moves the baseline so the text is centred on that line.
            val baseline = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(items[index].text, width / 2f, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downIndex = selectedIndex
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE ->
                selectedIndex = downIndex + ((downY - event.y) / itemHeight).toInt()
            MotionEvent.ACTION_UP -> {
                // A tap on a row above or below the middle selects that row.
                if (Math.abs(event.y - downY) < itemHeight / 4) {
                    // The tap's distance from the centre in rows, rounded: a tap 45dp below the
                    // centre gives round(1.125) = 1, the row below the middle.
                    selectedIndex = downIndex + Math.round((event.y - height / 2f) / itemHeight)
                }
                performClick()
            }
        }
        // Consumes every event, including the down, so the move and up events that follow keep
        // arriving.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
