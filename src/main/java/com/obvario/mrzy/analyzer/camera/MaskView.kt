package com.obvario.mrzy.analyzer.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The viewfinder over the camera preview: shades all but a centred frame of an answer card's shape
 * (A4, upright) and outlines that frame.
 */
class MaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val shade = Paint().apply { color = 0x88000000.toInt() }
    private val border = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.WHITE }

    override fun onDraw(canvas: Canvas?) {
        val h = minOf(height * 0.9f, width * 0.9f * 297 / 210)
        val w = h * 210 / 297
        val left = (width - w) / 2
        val top = (height - h) / 2
        canvas?.apply {
            drawRect(0f, 0f, width.toFloat(), top, shade)
            drawRect(0f, top + h, width.toFloat(), height.toFloat(), shade)
            drawRect(0f, top, left, top + h, shade)
            drawRect(left + w, top, width.toFloat(), top + h, shade)
            drawRect(left, top, left + w, top + h, border)
        }
    }

}
