/*
 * Shows one zoomable image handed over in the launching Intent, either as a "url" string that
 * Glide loads or as a "bitmap" byte array decoded in place. The toolbar's navigation button closes
 * the screen.
 */
package com.obvario.mrzy.iot.view

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.obvario.mrzy.R
import com.gyf.immersionbar.ImmersionBar

class PreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Dark status bar icons are used, and titleBar keeps the toolbar clear of the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).init()
        intent?.let {
            // An empty url string is skipped, so Glide is never asked to load it.
            it.getStringExtra("url")?.let { uri ->
                if (uri.isNotEmpty()) {
                    Glide.with(this).load(uri).into(findViewById<PhotoView>(R.id.photoView))
                }
            }
            // Both extras are checked independently, so if both are present both are applied to
            // the same PhotoView.
            it.getByteArrayExtra("bitmap")?.let { bmp ->
                val bitmap = BitmapFactory.decodeByteArray(
                    bmp,
                    0,
                    bmp.size
                )
                findViewById<PhotoView>(R.id.photoView).setImageBitmap(bitmap)
            }
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
