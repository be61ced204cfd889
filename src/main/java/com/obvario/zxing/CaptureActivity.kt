package com.obvario.zxing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Stand-in for the QR scanner module (the camera is a device): the text a scan would read is typed
 * in, and confirming returns it as the "result" extra, with the result code the caller asked for
 * through EXTRA_REQUEST_CODE (RESULT_OK when none).
 */
class CaptureActivity : Activity() {

    companion object {
        const val EXTRA_REQUEST_CODE = "request_code"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this)
        val confirm = Button(this)
        confirm.text = "OK"
        confirm.setOnClickListener {
            setResult(intent.getIntExtra(EXTRA_REQUEST_CODE, RESULT_OK), Intent().putExtra("result", input.text.toString()))
            finish()
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(input)
        root.addView(confirm)
        setContentView(root)
    }
}
