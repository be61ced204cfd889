/*
 * Makes a WebView act as a nested-scrolling child, so an enclosing nested-scrolling parent can
 * take part of each vertical drag. The dispatch and state overrides hand off to a
 * NestedScrollingChildHelper. onTouchEvent starts a nested scroll on touch down, offers each move
 * to the parent before and after the WebView scrolls, and stops on up or cancel. Because the
 * parent's scrolling moves this view in the window, the accumulated movement is added back to a
 * copy of each event, so the WebView sees consistent coordinates.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedWebView : WebView, NestedScrollingChild {


    /**
     * Finger y from the previous event, in raw view coordinates before the nestedYOffset
     * correction.
     */
    private var lastMotionY: Int = 0
    /**
     * Total window movement reported by the parent during the current gesture; reset on each
     * ACTION_DOWN.
     */
    private var nestedYOffset = 0
    /**
     * Reused output arrays filled by the helper on each dispatch; index 1 holds the vertical
     * window offset and the vertical distance the parent consumed.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)

    private val childHelper: NestedScrollingChildHelper by lazy {
        NestedScrollingChildHelper(this)
    }

    constructor(context: Context) : super(context) {
        setNestedScrollingEnabled(true)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        setNestedScrollingEnabled(true)
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        setNestedScrollingEnabled(true)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var returnValue = false
        // A copy is shifted and passed to the WebView so the caller's event stays untouched; the
        // copy is recycled before returning.
        val event = MotionEvent.obtain(ev)
        val action = ev.actionMasked

        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0
        }

        // y is read before the shift, so deltas are tracked in raw coordinates.
        val y = event.y.toInt()
        event.offsetLocation(0f, nestedYOffset.toFloat())

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up; for example, last 500 and y 480 give 20. If
                // the parent consumes 15 and reports window offset o, the remaining delta is 5 and
                // lastMotionY becomes 480 - o.
                var deltaY = lastMotionY - y
                lastMotionY = y
                if (dispatchNestedPreScroll(
                        0, deltaY, scrollConsumed, scrollOffset
                    )
                ) {
                    deltaY -= scrollConsumed[1]
                    lastMotionY = y - scrollOffset[1]
                    event.offsetLocation(
                        0f,
                        -scrollOffset[1].toFloat()
                    )
                    nestedYOffset += scrollOffset[1]
                }
                returnValue = super.onTouchEvent(event)
                // Passes the remaining deltaY as unconsumed; any further window offset is applied
                // to the event and to both totals, as in the pre-scroll step.
                if (dispatchNestedScroll(
                        0, scrollOffset[1], 0, deltaY, scrollOffset
                    )
                ) {
                    event.offsetLocation(
                        0f,
                        scrollOffset[1].toFloat()
                    )
                    nestedYOffset += scrollOffset[1]
                    lastMotionY -= scrollOffset[1]
                }
            }

            MotionEvent.ACTION_DOWN -> {
                returnValue = super.onTouchEvent(event)
                lastMotionY = y
                // Starts vertical nested scrolling, which lets the move handling above dispatch to
                // a parent during this gesture.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                returnValue = super.onTouchEvent(event)
                stopNestedScroll()
            }
            else -> returnValue = super.onTouchEvent(event)
        }
        event.recycle()
        return returnValue
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }
}
