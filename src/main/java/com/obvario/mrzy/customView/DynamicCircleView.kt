/*
 * Draws a rounded rectangle with a centered send icon and a short label below it, and animates
 * them through radiusRate. The first measure pass fixes the rectangle from the measured width and
 * measures the label. radiusRate then reshapes the rectangle's corner radius and bottom edge,
 * fades the label and shifts the whole view vertically, all scaled by the rate.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.obvario.mrzy.R

import kotlin.math.abs

class DynamicCircleView : View {

    private var minRadius = 0.0f
    private var maxRadius = 0.0f
    private var textHeight = 0.0f
    private var textHalfWidth = 0.0f
    private var textBottomOffset = 0.0f
    /**
     * Rate 0 keeps the measured rectangle, full label alpha and no translation. The corner radius
     * is |minRadius - maxRadius * rate|; for example, min 10 and max 40 at 0.5 give |10 - 20| =
     * 10. The setter reads bounds and baseTranslationY, so it only has its full effect after the
     * first onMeasure.
     */
    var radiusRate: Float = 0f
        set(value) {
            field = value
            cornerRadius = abs(minRadius - maxRadius * value)
            val height = bounds.width() - minimumHeight
            val width = bounds.width() + paddingStart
            // The bottom edge moves up as the rate grows.
            bounds.bottom = width - height * value
            // Rate 0 gives alpha 255 and rate 1 gives 0.
            textPaint.alpha = (255 * (1 - value)).toInt()
            // With minimumHeight 100 and translationOffset 20, rate 1 moves the view by -50 - 20 =
            // -70 pixels.
            var y = (baseTranslationY - translationOffset) * value
            translationY = y
            invalidate()
        }
    private var sendIcon: Bitmap? = null

    private var baseTranslationY: Float = 0f

    private var translationOffset: Float = 0f

    private var needsLayout = true

    constructor(context: Context) : super(context) {
        initAttrs(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(attrs, defStyleAttr)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.DynamicCircleView, defStyle, 0
        )
        minRadius = a.getDimension(R.styleable.DynamicCircleView_min_radius, 0f)
        maxRadius = a.getDimension(R.styleable.DynamicCircleView_max_radius, 0f)
        translationOffset = a.getDimension(R.styleable.DynamicCircleView_anim_translation_offset, 0f)
        val textSize = a.getDimension(R.styleable.DynamicCircleView_txt_size, 0f)
        textBottomOffset = a.getDimension(R.styleable.DynamicCircleView_txt_bottom_offset, 0f)
        cornerRadius = minRadius
        val color = a.getColor(R.styleable.DynamicCircleView_action_bg_color, 0)
        a.recycle()
        textPaint.textSize = textSize
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = color
        // The view has not been laid out during construction, so height is 0 here and the shadow's
        // vertical offset is 0.
        backgroundPaint.setShadowLayer(20f, 0f, -height.toFloat(), Color.parseColor("#28A9FC"))
        sendIcon = BitmapFactory.decodeResource(resources, R.mipmap.icon_send)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
        // The label's baseline sits below the rectangle's bottom by textHeight plus
        // textBottomOffset, and textHalfWidth centers it horizontally on the rectangle.
        canvas.drawText(label, (bounds.centerX() - textHalfWidth), bounds.bottom + textHeight+textBottomOffset, textPaint)
        sendIcon?.let {
            canvas.drawBitmap(it, (bounds.centerX() - (it.width / 2)).toFloat(), (bounds.centerY() - (it.height / 2)).toFloat(), iconPaint)
        }
    }

    private val bounds = RectF()
    private val backgroundPaint = Paint()
    private val iconPaint = Paint()
    private val textPaint = Paint().apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        initBounds(widthSize)
    }

    /**
     * Runs on the first measure only; later measures with a different width keep the first bounds.
     * Both right and bottom are taken from the width, which makes a square when the paddings
     * match.
     */
    private fun initBounds(width: Int) {
        if (needsLayout) {
            needsLayout = false
            bounds.set(
                (0f + paddingStart),
                (0f + paddingTop),
                (width - paddingEnd).toFloat(),
                (width - paddingBottom).toFloat()
            )
            val metrics = textPaint.fontMetrics
            val measureText = textPaint.measureText(label) / 2f
            // Font line height minus paddingBottom, used as the label's drop below the rectangle.
            val height = metrics.bottom - metrics.top - paddingBottom
            textHalfWidth=measureText
            textHeight=height
            baseTranslationY = 0f - minimumHeight / 2f
        }
    }

    private var cornerRadius = 1f

    private val label = "\u53d1 \u5e03"
}
