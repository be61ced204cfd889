package com.obvario.mrzy.analyzer.camera

import android.content.Context
import android.graphics.Canvas
import android.view.View

/**
 * Overrides onDraw with an empty body, so this class draws nothing itself.
 */
class MaskView(context: Context) : View(context) {
    override fun onDraw(canvas: Canvas?) {
    }

}
