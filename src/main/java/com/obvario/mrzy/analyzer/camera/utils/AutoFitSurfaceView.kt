/*
 * Sizes a SurfaceView to a fixed width-to-height ratio. With aspectRatio at zero it takes the
 * measure-spec sizes as given; otherwise it keeps one offered side and enlarges the other, so the
 * view may measure larger than its parent offered.
 */
package com.obvario.mrzy.analyzer.camera.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView

import kotlin.math.roundToInt

class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    /**
     * Width over height in landscape; zero turns the ratio off.
     */
    private var aspectRatio = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f) {
            setMeasuredDimension(width, height)
        } else {
            var newWidth: Int
            var newHeight: Int
            // Grow one side so the measured size keeps the aspect ratio for the current orientation
            val actualRatio = if (width > height) aspectRatio else 1f / aspectRatio
            // Example: spec 1080x1920 with aspectRatio 4/3 gives actualRatio 0.75; 1080 < 1440, so
            // the result is 1440x1920.
            if (width < height * actualRatio) {
                newHeight = height
                newWidth = (height * actualRatio).roundToInt()
            } else {
                newWidth = width
                newHeight = (width / actualRatio).roundToInt()
            }
            Log.d(TAG, "Measured dimensions set: $newWidth x $newHeight")
            setMeasuredDimension(newWidth, newHeight)
        }
    }

    companion object {
        private val TAG = AutoFitSurfaceView::class.java.simpleName
    }
}
