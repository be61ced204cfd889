/*
 * Draws two texts, or an icon plus text, centred in the view in one of three arrangements picked
 * by layoutMode: stacked texts, icon above text, or icon left of text. Text bounds are measured in
 * the text setters and cached in topBounds and bottomBounds, so a paint's size must be set before
 * its text is assigned. onDraw reapplies sizes and colours to the paints before drawing, so colour
 * setters take effect on the next frame.
 */
package com.obvario.mrzy.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.obvario.mrzy.R

class CustomDoubleText : View {

    private val topPaint = Paint().apply {
        isAntiAlias = true
    }

    private val bottomPaint = Paint().apply {
        isAntiAlias = true
    }

    private val topBounds: Rect = Rect()

    /**
     * Null text is stored but not measured, leaving the previous bounds; onDraw then draws an
     * empty string.
     */
    var topText: String? = ""
        set(value) {
            field = value
            if (field != null) {
                topPaint.getTextBounds(field, 0, field!!.length, topBounds)
            }
            invalidate()
        }


    private val bottomBounds: Rect = Rect()

    var bottomOrRightText: String? = ""
        set(value) {
            field = value
            if (field != null) {
                bottomPaint.getTextBounds(field, 0, field!!.length, bottomBounds)
            }
            invalidate()
        }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private var layoutMode = 0

    //两者间的距离
    var betterGap: Float = 0f

    //上方至文字大小
    private var topTextSize: Float = 0f

    //上方文字颜色
    var topTextColor = 0
        set(topTextColor) {
            field = topTextColor
            invalidate()
        }

    //下方文字大小
    private var bottomTextSize: Float = 0f

    private var bottomBold: Boolean = false

    //下方文字颜色
    var bottomTextColor = 0
        set(bottomTextColor) {
            field = bottomTextColor
            invalidate()
        }

    //下内部图标
    private var icon: Bitmap? = null

    /**
     * Order matters: topPaint gets its size and bold flag before topText, and recoverPaintParam
     * runs before bottomOrRightText, because each text setter measures with the paint as it is at
     * that moment.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomDoubleText)
        layoutMode = array.getInt(5, 0)
        betterGap = array.getDimension(0, 0.0f)
        val topIsFakeBold = array.getBoolean(10, false)
        topTextSize = array.getDimension(9, 0.0f)
        val iconId = array.getResourceId(6, 0)
        icon = BitmapFactory.decodeResource(resources, iconId)
        topTextColor = array.getColor(8, Color.BLUE)
        topPaint.isFakeBoldText = topIsFakeBold
        topPaint.textSize = topTextSize
        topText = array.getString(7) ?: ""
        bottomTextSize = array.getDimension(1, 0.0f)
        bottomTextColor = array.getColor(3, Color.BLUE)
        bottomBold = array.getBoolean(4, false)
        recoverPaintParam()
        bottomOrRightText = array.getString(2) ?: ""
        array.recycle()
    }

    private fun recoverPaintParam() {
        bottomPaint.isFakeBoldText = bottomBold
        topPaint.textSize = topTextSize
        topPaint.color = topTextColor
        bottomPaint.textSize = bottomTextSize
        bottomPaint.color = bottomTextColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        recoverPaintParam()

        // top固定文字绘制并且固定居中
        val topTextWidth = topBounds.width() / 2f

        // bottom文字绘制并且固定居中
        val bottomTextWidth = bottomBounds.width() / 2f
        val bottomTextHeight = bottomBounds.height()
        val genHalfGap = betterGap / 2
        // Any other layoutMode value draws nothing.
        when (layoutMode) {
            // Top baseline sits half the gap above the centre, bottom baseline half the gap plus
            // the text height below it; height 100 and gap 20 give 40 and 60 + text height.
            0 -> {
                // 上方
                canvas?.drawText(
                    topText ?: "", width / 2 - topTextWidth, height / 2f - genHalfGap, topPaint
                )
                // 下方
                canvas?.drawText(
                    bottomOrRightText ?: "", width / 2f - bottomTextWidth, height / 2f + bottomTextHeight + genHalfGap, bottomPaint
                )
            }

            // Icon and text form one block of icon height plus text height, centred vertically;
            // height 200, icon 48 and text 20 give a block of 68, icon top 66 minus half the gap
            // and text baseline 134. Without an icon nothing is drawn.
            1 -> {

                // 图标下方自动对齐
                icon?.let {
                    // 计算总高度
                    val totalHeight = it.height + bottomTextHeight
                    canvas?.drawBitmap(it, width / 2f - it.width / 2, (height - totalHeight) / 2f - genHalfGap, bottomPaint)
                    canvas?.drawText(bottomOrRightText ?: "", width / 2f - bottomTextWidth, (height - totalHeight) / 2f + totalHeight, bottomPaint)
                }
            }

            // textX is where the centred icon-plus-text row starts; the icon shifts half the gap
            // left, the text starts half the gap right of the icon's edge, and the baseline sits
            // half the text height below the centre.
            2 -> {

                icon?.let {
                    // 计算总宽度
                    val totalWidth = it.width + bottomBounds.width()
                    val textX = width / 2f - (totalWidth / 2)
                    canvas?.drawBitmap(it, textX - genHalfGap, height / 2f - it.height / 2f, bottomPaint)
                    canvas?.drawText(bottomOrRightText ?: "", textX + it.width + genHalfGap, height / 2f + bottomTextHeight / 2f, bottomPaint)
                }

            }
        }
    }

    companion object

}
