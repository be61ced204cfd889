package com.obvario.zxing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import camera.CameraFrames
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * The QR scanner: shows the camera's frame (camera.CameraFrames) and decodes it with ZXing, frame after
 * frame, until it holds a QR code; its text is returned as the "result" extra, with the result code the
 * caller asked for through EXTRA_REQUEST_CODE (RESULT_OK when none).
 */
class CaptureActivity : Activity() {

    companion object {
        const val EXTRA_REQUEST_CODE = "request_code"
    }

    private val preview by lazy { ImageView(this) }
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(preview)
        scan()
    }

    private fun scan() {
        val frame = CameraFrames.next()
        preview.setImageBitmap(frame)
        val text = frame?.let(::decode)
        if (text == null) {
            handler.postDelayed(::scan, 500)
            return
        }
        setResult(intent.getIntExtra(EXTRA_REQUEST_CODE, RESULT_OK), Intent().putExtra("result", text))
        finish()
    }

    private fun decode(frame: Bitmap): String? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val source = RGBLuminanceSource(frame.width, frame.height, pixels)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
