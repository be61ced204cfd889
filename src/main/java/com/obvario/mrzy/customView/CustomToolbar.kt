/*
 * Draws a toolbar entirely on the canvas: an optional icon and text at the start edge, a title
 * centered across the width, and an optional icon and text at the end edge. All of them are
 * centered vertically on the middle of the padded content area. The constructors pass layout
 * attributes to initAttrs, which builds the shared paint before the title setters run, so each
 * text's bounds get measured. onDraw uses those measured bounds to place each text and builds two
 * fixed-width touch zones at the edges once. onTouchEvent tests those zones when the finger lifts
 * and calls the start or end action.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.obvario.mrzy.R

import androidx.appcompat.app.AppCompatActivity

class CustomToolbar : AppCompatTextView {

    companion object {}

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


    /**
     * Red paint used only by the debugMode drawing in onDraw.
     */
    private val testPaint: Paint by lazy {
        Paint().apply {
            color = Color.RED
            textSize = 30f
        }
    }

    /**
     * Shared text and bitmap paint, null until initPaint runs; while it is null the text setters
     * below store the text but leave its measured bounds untouched.
     */
    private var paint: Paint? = null
    /**
     * Measures the new text at titleTextSize into titleBounds, which onDraw uses to center it;
     * onDraw resets the paint's size before every drawText, so the size left on the paint here
     * does not carry over.
     */
    var title: String = ""
        set(value) {
            field = value
            paint?.textSize = titleTextSize
            paint?.getTextBounds(value, 0, value.length, titleBounds)
            invalidate()
        }

    /**
     * Resolves the string resource through the title setter, so the bounds are remeasured just as
     * for a direct title assignment.
     */
    var titleRes: Int = 0
        set(value) {
            title = resources.getString(value)
            field = value
        }
    private var titleTextSize = 0f
    private var startTitleTextSize = 0f
    private var endTitleTextSize = 0f

    private var titleColor = 0
    private var startTitleColor = 0
    private var endTitleColor = 0

    private var debugMode = false

    var startTitle: String = ""
        set(value) {
            field = value
            paint?.textSize = startTitleTextSize
            paint?.getTextBounds(value, 0, value.length, startTitleBounds)
            invalidate()
        }
    var endTitle: String = ""
        set(value) {
            field = value
            paint?.textSize = endTitleTextSize
            paint?.getTextBounds(value, 0, value.length, endTitleBounds)
            invalidate()
        }

    var startOnClick: (() -> Unit)? = null
    var endOnClick: (() -> Unit)? = null

    private var startIcon: Bitmap? = null
    private var endIcon: Bitmap? = null

    /**
     * When false, the start icon is not drawn and taps in the start zone are ignored; the start
     * text is still drawn.
     */
    private var startEnabled: Boolean = true
    /**
     * Controls both drawing of the end icon and handling of taps in the end zone; the end text is
     * still drawn.
     */
    var allowEndClick: Boolean = true

    /**
     * Width in pixels of each edge touch zone, measured inward from the left and right edges.
     */
    private var touchZoneWidth = 180f
    private val startTouchArea = RectF()
    private val endTouchArea = RectF()

    /**
     * Set false on the first onDraw, so the touch zones keep the size the view had at that draw.
     */
    private var needsRectInit = true
    private val titleBounds = Rect()
    private val startTitleBounds = Rect()
    private val endTitleBounds = Rect()

    /**
     * Text sizes are read before the three titles are assigned because each setter measures with
     * its size field; initPaint runs first for the same reason, or no bounds would be measured.
     */
    private fun initAttrs(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.CustomToolbar, defStyle, 0
        )
        val fontStyle = a.getInt(R.styleable.CustomToolbar_tb_title_family, 0)
        initPaint(fontStyle)
        startEnabled = a.getBoolean(R.styleable.CustomToolbar_tb_start_enable, true)
        allowEndClick = a.getBoolean(R.styleable.CustomToolbar_tb_end_click, true)
        // getDimension yields pixels, so a missing attribute gives 20 raw pixels.
        titleTextSize = a.getDimension(R.styleable.CustomToolbar_titleTextSize, 20f)
        startTitleTextSize = a.getDimension(R.styleable.CustomToolbar_tb_start_title_size, 20f)
        endTitleTextSize = a.getDimension(R.styleable.CustomToolbar_tb_end_title_size, 20f)


        title = a.getString(R.styleable.CustomToolbar_title) ?: ""
        startTitle = a.getString(R.styleable.CustomToolbar_tb_start_title) ?: ""
        endTitle = a.getString(R.styleable.CustomToolbar_tb_end_title) ?: ""

        // Falls back to a built-in arrow image when no start icon attribute is given; the end icon
        // has no fallback and may be null, which onDraw skips.
        startIcon = BitmapFactory.decodeResource(
            resources, a.getResourceId(
                R.styleable.CustomToolbar_tb_start_icon,
                R.mipmap.icon_arrow_home_write
            )
        )

        endIcon = BitmapFactory.decodeResource(
            resources, a.getResourceId(
                R.styleable.CustomToolbar_tb_end_icon,
                0
            )
        )

        a.getResourceId(R.styleable.CustomToolbar_logo, 0)


        // A missing color attribute gives -1, the int for opaque white.
        titleColor = a.getColor(R.styleable.CustomToolbar_titleTextColor, -1)
        startTitleColor = a.getColor(R.styleable.CustomToolbar_tb_start_title_color, -1)
        endTitleColor = a.getColor(R.styleable.CustomToolbar_tb_end_title_color, -1)

        a.recycle()
    }

    private fun initPaint(fontStyle: Int) {
        val p = TextPaint()
        p.flags = Paint.ANTI_ALIAS_FLAG
        p.isDither = true
        p.isAntiAlias = true
        // Style 0, which is also the default, selects bold; any other value selects the regular
        // default face.
        p.typeface =
            if (fontStyle == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        paint = p
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // baseLine is the vertical middle of the area inside the top and bottom padding; for
        // example, height 120 with paddings 10 and 20 gives 10 + 45 = 55.
        val contentHeight: Int = height - paddingTop - paddingBottom
        val halfContentHeight = contentHeight / 2f
        /*
         基线 以左中间为标准
         */
        val baseLine: Float = paddingTop + halfContentHeight
        if (needsRectInit) {
            needsRectInit = false
            // Each zone spans the full view height; when the width is below twice touchZoneWidth
            // the zones overlap, and onTouchEvent gives the overlap to the start zone.
            startTouchArea.set(0f, 0f, touchZoneWidth + 0f, height + 0f)
            endTouchArea.set(width - touchZoneWidth, 0f, width + 0f, height + 0f)
        }

        // Outlines the baseline, both touch zones and the title bounds so the layout can be
        // checked.
        if (debugMode) {
            canvas.drawLine(0f, baseLine, width + 0f, baseLine, testPaint)
            canvas.drawRect(startTouchArea, testPaint)
            canvas.drawRect(endTouchArea, testPaint)
            canvas.drawRect(
                (width / 2 - (titleBounds.width() / 2f)),
                baseLine - (titleBounds.height() / 2f),
                (width / 2 + (titleBounds.width() / 2f)),
                baseLine + (titleBounds.height() / 2f),
                testPaint
            )
        }

//       左图标
        if (startEnabled) {
            // The icon's top is placed half its height above baseLine so that it is centered on
            // it; its left edge sits at paddingStart.
            startIcon?.let {
                canvas.drawBitmap(
                    it,
                    0f + paddingStart,
                    baseLine - (it.height / 2f),
                    paint
                )
            }
        }

//       右图标
        if (allowEndClick) {
            endIcon?.let {
                canvas.drawBitmap(
                    it,
                    width - paddingEnd - it.width.toFloat(),
                    baseLine - (it.height / 2f),
                    paint
                )
            }
        }

        // Size and color are set again before each text because one paint serves all three texts,
        // and the setters also change its size.
        paint?.run {
            textSize = titleTextSize
            color = titleColor
            // Subtracting bounds.bottom from half the bounds height centers the glyph box on
            // baseLine: with bounds top -15 and bottom 5, y is baseLine + 10 - 5, so the text
            // spans baseLine - 10 to baseLine + 10. The title is centered on the full width, so
            // horizontal padding does not shift it.
            canvas.drawText(
                title,
                width / 2f - (titleBounds.width() / 2f),
                baseLine + (titleBounds.height() / 2f) - titleBounds.bottom,
                this
            )

            textSize = startTitleTextSize
            color = startTitleColor
            canvas.drawText(
                startTitle,
                0f + paddingStart,
                baseLine + (startTitleBounds.height() / 2f) - startTitleBounds.bottom,
                this
            )

            textSize = endTitleTextSize
            color = endTitleColor
            canvas.drawText(
                endTitle,
                (width - endTitleBounds.width() - paddingEnd) + 0f,
                baseLine + (endTitleBounds.height() / 2f) - endTitleBounds.bottom,
                this
            )
        }

    }

    /**
     * Always returns true, even for a null event, so the view receives every event of a gesture;
     * actions fire only on ACTION_UP and depend on where the finger lifts, not where it went down.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)

        val e: MotionEvent = event ?: return true

        // Masking with actionMasked leaves only the action code, so ACTION_UP matches here.
        when (e.action and e.actionMasked) {
            MotionEvent.ACTION_UP -> {

                when {
                    startTouchArea.contains(e.x, e.y) -> {
                        if (startEnabled) {
                            // With no startOnClick set, a tap only finishes the context, and only
                            // when that context is an AppCompatActivity.
                            if (startOnClick == null) {
                                if (context is AppCompatActivity) {
                                    (context as AppCompatActivity).finish()
                                }
                            } else {
                                startOnClick?.invoke()
                            }
                        }
                    }
                    // Checked only when the lift point is outside the start zone, and does nothing
                    // when endOnClick is null.
                    endTouchArea.contains(e.x, e.y) -> {
                        if (allowEndClick) {
                            endOnClick?.invoke()
                        }
                    }
                }

            }
        }
        return true

    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
