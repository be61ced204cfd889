/*
 * Lays its children out in a row wider than itself. The content fills the layout's full width and
 * the menu children sit past its right edge. The menu is shown by scrolling the contents with
 * scrollTo between 0 and menuWidth. Interception notices a horizontal move past the touch slop and
 * takes the gesture, onTouchEvent scrolls by each move's delta, and release snaps the row open or
 * closed.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A row whose first child is the content and whose other children form a menu at its right end.
 * Dragging left reveals the menu; on release the row snaps open when dragged past half the menu,
 * otherwise closed. The state listener hears true when the row closes and false when it opens.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    private var closed = true
    private var stateListener: ((isClose: Boolean) -> Unit)? = null

    fun setOnStateChangeListener(listener: (isClose: Boolean) -> Unit) {
        stateListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        // Recomputed on every measure as the sum of the widths of the visible menu children.
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Index 0 is the content. If it is GONE, width and height stay 0, and the menu
            // children are then measured at exactly height 0.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                width = child.measuredWidth
                height = child.measuredHeight
            } else {
                // Menu children keep their natural width but take exactly the content's height, so
                // the buttons fill the row's height.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
                menuWidth += child.measuredWidth
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // The content takes the layout's own width, so the first menu child starts just beyond
            // the visible area.
            val childWidth = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + childWidth, child.measuredHeight)
            left += childWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // The DOWN point is recorded here too, because onTouchEvent only sees the DOWN when no
            // child consumes it.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            // Only horizontal distance is tested, so vertical movement never starts a swipe here.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                // Keeps a scrolling parent such as a list from taking back the gesture while the
                // row is being swiped.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, scrollX 40, lastX 300 and event.x 280 give a target of 60. The
                // clamp stops scrolling before 0 or past the menu's width.
                val target = (scrollX + (lastX - event.x)).toInt().coerceIn(0, menuWidth)
                scrollTo(target, 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With menuWidth 200, a scrollX of 101 opens the row and 100 closes it.
                if (scrollX > menuWidth / 2) open() else close()
                dragging = false
            }
        }
        return true
    }

    fun open() {
        scrollTo(menuWidth, 0)
        setClosed(false)
    }

    fun close() {
        scrollTo(0, 0)
        setClosed(true)
    }

    private fun setClosed(isClose: Boolean) {
        // The listener hears only real changes, so calling open() on a row that is already open
        // notifies no one.
        if (closed != isClose) {
            closed = isClose
            stateListener?.invoke(isClose)
        }
    }
}
