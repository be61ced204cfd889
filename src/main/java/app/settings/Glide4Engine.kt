/*
 * Supplies the picture picker's image loading through Glide. Because the constructor is private,
 * createGlideEngine hands out one shared instance. Plain loads go straight into the view, and
 * folder covers and grid cells are centre-cropped. The preview load decodes a bitmap and drives
 * the picker's loading indicator through the callback.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The picture picker's image loader: every thumbnail, folder cover and preview goes through Glide.
 */
class Glide4Engine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // Decodes to a bitmap so the result can go to either view. The indicator shows when the
        // load starts and hides on failure or on a non-null result.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            // With a long-image view, the bitmap goes there and the ordinary view is hidden;
            // otherwise the ordinary view gets it. A null bitmap leaves both views and the
            // indicator as they are.
            override fun setResource(resource: Bitmap?) {
                if (resource == null) return
                callback?.onHideLoading()
                if (longImageView != null) {
                    longImageView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    longImageView.setImage(ImageSource.cachedBitmap(resource))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        /**
         * Created on the first createGlideEngine call and reused after that.
         */
        private val engine by lazy { Glide4Engine() }

        fun createGlideEngine(): Glide4Engine = engine
    }
}
