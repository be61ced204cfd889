/*
 * Draws a ring progress indicator: a full background circle, a centred percentage label, and a
 * progress arc on top. Styled attributes set up both paints, optional gradient colours, the
 * starting progress and progressTotal during construction. onMeasure must run before onDraw
 * because it creates arcBounds and rebuilds the gradient shader for the measured size. setProgress
 * animates the drawn value from zero to the target, and each frame stores the value and redraws.
 */
package com.obvario.mrzy.customView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import com.obvario.mrzy.R
import androidx.core.content.ContextCompat

class CircularProgressView : View {

    /**
     * Value currently drawn, set by each animation frame, so mid-animation it differs from the
     * last target passed to setProgress.
     */
    private var progress: Int = 0
    private val backPaint : Paint = Paint()
    private val progressPaint: Paint = Paint()
    private lateinit var arcBounds: RectF
    var progressTotal: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Resolved ARGB gradient colours, kept so updateArcBounds can rebuild the shader after each
     * measure pass.
     */
    private var gradientColors: IntArray? = null

    constructor(context : Context?) : super(context) {
        initAttributes(context, null)
    }

    constructor(context : Context?, attrs : AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // Always starts from zero, so every call replays the arc from empty; OvershootInterpolator
        // carries the value briefly past the target before it settles on it.
        val animator = ValueAnimator.ofInt(0, progress)
        animator.addUpdateListener { animation ->
            this.progress = animation.animatedValue as Int
            invalidate()
        }

        animator.interpolator = OvershootInterpolator()

        animator.duration = 2000

        animator.start()
    }

    /**
     * 设置进度宽度
     */
    fun setProgressWidth(width: Int) {
        progressPaint.strokeWidth = width.toFloat()//设置画笔粗细
        invalidate()
    }

    /**
     * 设置进度颜色
     */
    fun setProgressColor(color: Int) {
        progressPaint.color = ContextCompat.getColor(context, color)//设置画笔颜色
        progressPaint.shader = null
        invalidate()
    }


    /**
     * Takes colour resource ids; null or fewer than two leaves the paint unchanged. The gradient
     * runs vertically from y=0 to y=measuredWidth and mirrors beyond that.
     */
    fun setProgressColor(colors: IntArray?) {
        if (colors != null && colors.size >= 2) {
            val resolvedColors = IntArray(colors.size)
            gradientColors = resolvedColors
            for (index in colors.indices) {
                resolvedColors[index] = ContextCompat.getColor(context, colors[index])
            }
            progressPaint.shader = LinearGradient(
                0f, 0f, 0f, measuredWidth.toFloat(),
                resolvedColors, null, Shader.TileMode.MIRROR
            )
            invalidate()
        }
    }

    /**
     * 设置背景进度宽度
     */
    fun setBackProgressWidth(width: Int) {
        backPaint.strokeWidth = width.toFloat()//设置画笔粗细
        invalidate()
    }

    /**
     * 获取百分比的进度值
     */
    fun getProgress(): Int {
        return progress
    }


    /**
     * 设置背景进度颜色
     */
    fun setBackProgressColor(color: Int) {
        backPaint.color = ContextCompat.getColor(context, color)//设置画笔颜色
        invalidate()
    }

    /**
     * Drawing order puts the progress arc over the background ring. The arc starts at 275° and
     * sweeps progress × 360 / 100 degrees in integer math, e.g. 33 gives 11880 / 100 = 118°.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas!!.drawArc(arcBounds, 0f, 360f, false, backPaint)

        val progressSL = "$progress %"
        val textLength = textPaint.measureText(progressSL)//获取文本的长度

        //获取文本的高度
        val metricsHeight = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 - textPaint.fontMetrics.bottom
        // metricsHeight moves the baseline so the text box is centred vertically: with top −56 and
        // bottom 14 it is 70 / 2 − 14 = 21 px below the centre.
        canvas.drawText("$progress %", (width / 2f) - textLength / 2, (height / 2f) + metricsHeight, textPaint)

        // 绘制等待进度
        canvas.drawArc(arcBounds, 275f, (progress * 360 / 100).toFloat(), false, progressPaint)
    }

    /**
     * Content 200×160 with strokes 5 and 10 gives 160 − 10 = 150, placed at paddingLeft + 25 and
     * paddingTop + 5; subtracting the wider stroke keeps the half stroke outside the bounds inside
     * the content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        // 取最小值
        var mMinWidth = if (width > height) height else width
        // 减去画笔宽度
        mMinWidth = (mMinWidth - if (backPaint.strokeWidth > progressPaint.strokeWidth) backPaint.strokeWidth
        else progressPaint.strokeWidth).toInt()
        // 矩形位置和大小
        updateArcBounds(paddingLeft + (width - mMinWidth) / 2f, paddingTop + (height - mMinWidth) / 2f, mMinWidth)
    }

    private fun updateArcBounds(arcLeft: Float, arcTop: Float, size: Int) {
        arcBounds = RectF(arcLeft, arcTop, arcLeft + size, size + arcTop)

        val colors = gradientColors
        if (colors != null) {
            progressPaint.shader = LinearGradient(
                0f, 0f, 0f, measuredWidth.toFloat(),
                colors, null, Shader.TileMode.MIRROR
            )
        }
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?) {

        val arr = context!!.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)

        backPaint.run {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true // 消除锯齿
            isDither = true // 设置画笔抖动
            strokeWidth = arr.getDimension(1, 5f)//设置画笔粗细
            color = arr.getColor(0, Color.LTGRAY)//设置画笔颜色
        }

        progressPaint.run {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true // 消除锯齿
            isDither = true // 设置画笔抖动
            strokeWidth = arr.getDimension(7, 10f)//设置画笔粗细
            color = arr.getColor(3, Color.BLUE)//设置画笔颜色
        }

        // Both ends default to Color.WHITE, whose int value is −1, so the gradient is only kept
        // when both attributes are set and neither is white.
        val startColor = arr.getColor(5, Color.WHITE)
        val endColor = arr.getColor(4, Color.WHITE)

        gradientColors = if (startColor != -1 && endColor != -1) {
            intArrayOf(startColor, endColor)
        } else {
            null
        }

        // 当前进度
        setProgress(arr.getInteger(2, 0))

        // 总进度
        progressTotal = arr.getInteger(6, 100)

        arr.recycle()
    }

    private val textPaint = Paint().apply {
        textSize = 60f
        isFakeBoldText = true
        color = Color.parseColor("#28A9FC")
    }
}
