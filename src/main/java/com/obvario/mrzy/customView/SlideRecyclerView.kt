/*
 * Turns each row of a vertical list into a horizontally draggable item by scrolling the row's
 * second child view sideways. On ACTION_DOWN, onInterceptTouchEvent finds the touched row, makes
 * its child at index 1 the slidingView, snaps any other open row shut and sets maxSlideDistance.
 * On ACTION_MOVE, a horizontal fling or a drag past the touch slop intercepts the gesture.
 * onTouchEvent then follows the finger within (0, maxSlideDistance], and on ACTION_UP it hands the
 * remaining distance to a Scroller, whose steps computeScroll applies each frame. The layout
 * manager must be a LinearLayoutManager, because it is cast to one.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.settings.DensityUtils

import kotlin.math.abs
import kotlin.math.absoluteValue

class SlideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {
    private val mTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private val mScroller by lazy { Scroller(context) }
    private var velocityTracker: VelocityTracker? = null
    private var slidingView //可被滑动的视图
            : View? = null
    private var touchedPosition = -1 //被触摸的项
    /**
     * -1 means the current row cannot slide, and onTouchEvent skips both dragging and snapping
     * while it holds that value.
     */
    private var maxSlideDistance = -1
        private set
    private var hitRect //单个View区域点击范围
            : Rect? = null
    private var lastTouchX = 0f
    private var downX = 0f
    private var downY = 0f
    private var isSliding = false //是否正在滑动

    /**
     * Scrolls slidingView back to offset 0; when slidingView is null the ?. call does nothing.
     */
    fun closeOpenedItem() {
        //关闭被打开的那项
        if (slidingView == null || slidingView!!.scrollX != 0) {
            slidingView?.scrollTo(0, 0)
        }
    }

    /**
     * Creates the tracker on first use; it lives until releaseVelocityTracker recycles it.
     */
    fun trackVelocity(ev: MotionEvent?) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(ev)
    }

    /**
     * Returns the adapter position of the visible child whose hit rectangle holds (x, y), checking
     * from the last child down, or -1 if none does; hitRect is reused across calls.
     */
    fun findChildAt(x: Int, y: Int): Int {
        val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        //不断把整体区域划分成 单个 item区域，判断是哪个item被点击
        if (hitRect == null) {
            hitRect = Rect()
        }
        run {
            var i2 = childCount - 1
            while (i2 >= 0) {
                val child = getChildAt(i2)
                if (child.visibility == VISIBLE) {
                    child.getHitRect(hitRect)
                    // The child index is offset by the first visible position, e.g. child 2 with
                    // first visible item 10 gives 12.
                    if (hitRect!!.contains(x, y)) return first + i2
                }
                i2--
            }
        }
        return -1
    }

    fun releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker?.clear()
            velocityTracker?.recycle()
            velocityTracker = null
        }
    }


    /**
     * Called during drawing; while the Scroller is still running it moves slidingView to the next
     * offset and invalidates to request another frame.
     */
    override fun computeScroll() {
        //自决定何时结束滑动
        if (mScroller.computeScrollOffset()) {
            if (slidingView != null) slidingView!!.scrollTo(mScroller.currX, mScroller.currY)
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val x = e.x.toInt()
        val y = e.y.toInt()
        trackVelocity(e)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // Units of 1000 give velocities in pixels per second, the unit of the 600
                // thresholds.
                velocityTracker?.computeCurrentVelocity(1000)
                val xv = velocityTracker!!.xVelocity
                val yv = velocityTracker!!.yVelocity
                // A fast, mostly horizontal move claims the gesture even before the finger passes
                // the touch slop.
                if (abs(xv) > 600 && abs(xv) > abs(yv)) {
                    isSliding = true
                    return true
                }
                if (abs(x - downX) >= mTouchSlop && abs(x - downX) > abs(y - downY)) {
                    isSliding = true
                    return true
                }
            }
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any snap animation where it is.
                if (!mScroller.isFinished) mScroller.abortAnimation()
                isSliding = false
                downX = x.toFloat()
                lastTouchX = x.toFloat()
                downY = y.toFloat()
                touchedPosition = findChildAt(x, y)
                if (touchedPosition != -1) {
                    val slidingViewBack =
                        slidingView
                    // Converts the position back to a child index; each row must be a ViewGroup.
                    val childAt =
                        getChildAt(touchedPosition - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) as ViewGroup

                    //不能移动第一个cell
                    if (childAt.childCount > 1) {
                        // If the row has fewer than two children, slidingView keeps its previous
                        // value.
                        slidingView = childAt.getChildAt(1)
                    }
                    // Closes the previously open row when another row is touched, then allows
                    // sliding by DensityUtils.dpToPx(context, 55f) only for rows with exactly two
                    // children.
                    if (slidingViewBack != null && slidingView !== slidingViewBack && slidingViewBack.scrollX != 0) slidingViewBack.scrollTo(
                        0,
                        0
                    )

                    // 设置item 滑动的最大距离
                    maxSlideDistance =
                        if (childAt.childCount == 2) DensityUtils.dpToPx(context, 55f).toInt() else -1
                }
            }
            MotionEvent.ACTION_UP -> releaseVelocityTracker()
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        //慢慢移动，松手后会打开或关闭
        if (isSliding && touchedPosition != -1) {
            val x = e.x
            trackVelocity(e)
            when (e.action) {
                // deltaX is positive when the finger moves left; a step is applied only if the
                // result stays in (0, maxSlideDistance], so with maxSlideDistance 150 and scrollX
                // 140 a 20-pixel step is dropped.
                MotionEvent.ACTION_MOVE -> if (maxSlideDistance != -1) {
                    val deltaX = lastTouchX - x //向左滑动 +
                    if (slidingView!!.scrollX + deltaX <= maxSlideDistance && slidingView!!.scrollX + deltaX > 0) slidingView?.scrollBy(
                        deltaX.toInt(),
                        0
                    )
                    lastTouchX = x
                }
                MotionEvent.ACTION_UP -> {
                    if (maxSlideDistance != -1) {
                        val oldScrollX = slidingView!!.scrollX
                        velocityTracker?.computeCurrentVelocity(1000)
                        // A leftward fling below -600 opens the row fully, a rightward one of 600
                        // or more closes it, and otherwise the halfway mark decides; the duration
                        // in ms equals the distance in pixels, so with maxSlideDistance 150 and
                        // scrollX 90, 90 >= 75 and it scrolls 60 pixels over 60 ms.
                        if (velocityTracker!!.xVelocity < -600) {
                            //速度向左快速滑动
                            mScroller.startScroll(
                                oldScrollX, 0, maxSlideDistance - oldScrollX, 0,
                                (maxSlideDistance - oldScrollX).absoluteValue
                            )
                        } else if (velocityTracker!!.xVelocity >= 600) {
                            //速度向右快速滑动
                            mScroller.startScroll(oldScrollX,
                                0,
                                0 - oldScrollX,
                                0,
                                (0 - oldScrollX).absoluteValue)
                        } else {
                            //重力滑动
                            if (oldScrollX >= maxSlideDistance / 2) {
                                //大于最大距离的一半 向左滑动
                                mScroller.startScroll(
                                    oldScrollX, 0, maxSlideDistance - oldScrollX, 0,
                                    (maxSlideDistance - oldScrollX).absoluteValue
                                )
                            } else {
                                //小于最大距离的一半 向右滑动
                                mScroller.startScroll(oldScrollX,
                                    0,
                                    0 - oldScrollX,
                                    0,
                                    (0 - oldScrollX).absoluteValue)
                            }
                        }
                        // Starts the frame loop that computeScroll continues.
                        invalidate()
                    }
                    // Resets per-gesture state so the next ACTION_DOWN starts clean.
                    maxSlideDistance = -1
                    isSliding = false
                    touchedPosition = -1
                    releaseVelocityTracker()
                }
            }
            // Consumes every event of a slide so the list does not scroll vertically at the same
            // time.
            return true
        } else {
            // Any touch that is not a row slide closes the open row before normal list scrolling.
            closeOpenedItem()
            releaseVelocityTracker()
        }
        return super.onTouchEvent(e)
    }
}
