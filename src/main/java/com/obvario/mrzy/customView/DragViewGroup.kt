/*
 * Moves the label by rewriting the x and y of its AbsoluteLayout.LayoutParams. A press records the
 * raw touch point and the label's start position, then fires the listener. Once the finger passes
 * the system touch slop, the label takes the gesture from its children. Each later move shifts the
 * position by the raw delta, clamped to the bounds.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.AbsoluteLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A photo label that the finger moves around inside its parent (an AbsoluteLayout), kept within
 * the bounds given by setDragBounds. Touching it reports through setOnCloseListener that it is
 * the label being edited; with dragging off it behaves as a plain clickable view.
 */
class DragViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var dragEnabled = true
    private var boundLeft = 0
    private var boundTop = 0
    /**
     * Until setDragBounds is called, the right and bottom limits are effectively open, so only the
     * left and top limits of 0 clamp.
     */
    private var boundRight = Int.MAX_VALUE
    private var boundBottom = Int.MAX_VALUE
    private var onCloseListener: (() -> Unit)? = null
    /**
     * The slop is in pixels for this display, so a small jitter on a tap does not start a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0
    private var dragging = false

    fun setDrag(enable: Boolean) {
        dragEnabled = enable
    }

    fun setDragBounds(left: Int, top: Int, right: Int, bottom: Int) {
        boundLeft = left
        boundTop = top
        boundRight = right
        boundBottom = bottom
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> if (!dragging && movedPastSlop(ev)) dragging = true
        }
        // Before the slop is passed this returns false, so children such as a close button still
        // get their clicks. After that, returning true takes the gesture over.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragEnabled) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && movedPastSlop(event)) dragging = true
                if (dragging) moveTo(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Returning true keeps the MOVE and UP events of the gesture coming to this view.
        return true
    }

    private fun startDrag(ev: MotionEvent) {
        downX = ev.rawX
        downY = ev.rawY
        val lp = layoutParams as? AbsoluteLayout.LayoutParams
        // Outside an AbsoluteLayout the start falls back to the view's own left and top.
        startX = lp?.x ?: left
        startY = lp?.y ?: top
        dragging = false
        // Fires on every press, whether or not a drag follows.
        onCloseListener?.invoke()
    }

    private fun movedPastSlop(ev: MotionEvent): Boolean =
        Math.abs(ev.rawX - downX) > touchSlop || Math.abs(ev.rawY - downY) > touchSlop

    private fun moveTo(ev: MotionEvent) {
        val lp = layoutParams as? AbsoluteLayout.LayoutParams ?: return
        // With boundLeft 0, boundRight 500 and width 120, maxX is 380, so the right edge stays at
        // or before 500. When the view is wider than the bounds, maxOf keeps the range non-empty,
        // because coerceIn throws when max is below min.
        val maxX = maxOf(boundLeft, boundRight - width)
        val maxY = maxOf(boundTop, boundBottom - height)
        // Raw screen coordinates are used because the view moves under the finger, which would
        // shift view-local coordinates during the drag.
        lp.x = (startX + (ev.rawX - downX).toInt()).coerceIn(boundLeft, maxX)
        lp.y = (startY + (ev.rawY - downY).toInt()).coerceIn(boundTop, maxY)
        // Assigning layoutParams requests a new layout, so the new position is drawn.
        layoutParams = lp
    }
}
