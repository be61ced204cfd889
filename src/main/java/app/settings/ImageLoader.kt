/*
 * Loads images into ImageView targets through Glide. Every request shows the same placeholder
 * drawable while loading and on error. Resource images skip the disk cache. URLs are passed
 * through ApiHolder.mediaOf, and the disk-cache choice depends on the URL scheme. loadVideoFrame
 * requests a single frame at the given time.
 */
package app.settings

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import api.ApiHolder
import com.obvario.mrzy.R
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
* 图片加载器
*/
object ImageLoader {

    /**加载资源文件*/
    fun loadResourceImage(context: Context, resourceId: Int, imageView: ImageView) {
        //核心代码，适当位置改变加载策略DiskCacheStrategy
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(context).load(resourceId)
            .apply(requestOptions)
            .into(imageView)
    }

    /**加载网络图片*/
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        // The scheme check runs on the raw url before mediaOf. Only http and https URLs cache
        // their original data on disk; any other string, such as a local path, skips the disk
        // cache.
        val diskCacheStrategy = when (url.startsWith("http://") || url.startsWith("https://")) {
            true -> DiskCacheStrategy.DATA
            else -> DiskCacheStrategy.NONE
        }
        //核心代码，适当位置改变加载策略DiskCacheStrategy
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .dontAnimate()
            .diskCacheStrategy(diskCacheStrategy)
        Glide.with(context).load(ApiHolder.mediaOf(url))
            .apply(requestOptions)
            .into(imageView)
    }

    @SuppressLint("CheckResult")
    fun loadVideoFrame(context: Context, url: String?, imageView: ImageView, frameTimeMicros: Long) {
        // mediaOf is applied only when url is non-null, so a null url is passed to Glide as a null
        // model.
        val requestBuilder = Glide.with(context).load(url?.let(ApiHolder::mediaOf))
        // The frame time is passed as Glide's frameOf argument, and the result becomes the base
        // of the option chain.
        val requestOptions = RequestOptions.frameOf(frameTimeMicros)
            .set(VideoDecoder.FRAME_OPTION, 3)
            .error(R.drawable.placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.drawable.placeholder)

        requestBuilder
            .apply(requestOptions)
            .into(imageView)
    }

}
