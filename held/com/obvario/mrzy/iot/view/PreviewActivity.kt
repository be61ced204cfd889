package com.obvario.mrzy.iot.view

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import res.LayoutIds
import res.ViewIds
import statusbar.StatusBarHelper

class PreviewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityPreview)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        StatusBarHelper.with(this).statusBarDarkFont(true).titleBar(toolbar).init()
        // Both extras are read, so a url and a bitmap can arrive together. The url loads
        // asynchronously through Glide, while the bitmap below is set at once.
        intent?.let {
            it.getStringExtra("url")?.let { uri ->
                if (uri.isNotEmpty()) {
                    Glide.with(this).load(uri).into(findViewById<PhotoView>(ViewIds.photoView))
                }
            }
            // decodeByteArray returns null for bytes it cannot decode, and setting a null bitmap
            // leaves the view empty.
            it.getByteArrayExtra("bitmap")?.let { bmp ->
                val bitmap = BitmapFactory.decodeByteArray(
                    bmp,
                    0,
                    bmp.size
                )
                findViewById<PhotoView>(ViewIds.photoView).setImageBitmap(bitmap)
            }
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
