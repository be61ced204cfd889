/*
 * Loads a photo into an ImageView, records where the bitmap sits when centred in a container, and
 * then overlays tappable labels at percentage positions on that area. loadImage must come first,
 * because its Glide listener sets imageBound and posts previewReady, and showLabels reads
 * imageBound. Reading the lateinit before it is set throws. Each label view is inflated for
 * display only and added to the root at the origin. It is moved into place after a short delay,
 * once its own layout gives the circle's offsets. Tapping a label fetches that label's users and
 * shows them in a popup if any come back.
 */
package app.belrebex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsoluteLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.base.BaseViewModel
import app.classes.LabelUserPopup
import app.util.hideInvisible
import app.util.show
import classes.repository.TeacherClassRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obvario.mrzy.R
import com.obvario.mrzy.customView.DragViewGroup
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

class AlbumPreviewPhotoVM : BaseViewModel() {

    /**
     * Posted true only from onResourceReady, after imageBound is assigned, so it marks when
     * showLabels may run.
     */
    val previewReady = MutableLiveData<Boolean>()

    private val repository by lazy { TeacherClassRepository() }

    /**
     * Bitmap centred in rootView, in root coordinates, sized by the bitmap's pixel dimensions. For
     * example, a root of 1080x1920 and a bitmap of 800x600 give Rect(140, 660, 940, 1260).
     */
    private lateinit var imageBound: Rect


    fun showLabels(entity: BelreBexPhotoEntity, rootView: ViewGroup) {
        // Posting defers the work until rootView is laid out, so the measured sizes used for the
        // drag bounds are set.
        rootView.post {
            val width = imageBound.right - imageBound.left
            val height = imageBound.bottom - imageBound.top
            // A null label list adds no views.
            entity.coverLabel?.forEach { label ->
                val dragView =
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.layout_photo_edit_label, null) as DragViewGroup
                // Kept invisible until the delayed block positions it, so it doesn't flash at the
                // origin.
                hideInvisible(dragView)
                dragView.setDrag(false)
                dragView.setDragBounds(0, 0, rootView.measuredWidth, rootView.measuredHeight)
                val bg = dragView.findViewById<View>(R.id.bg)
                val iv_close = dragView.findViewById<View>(R.id.iv_close)
                val iv_revert = dragView.findViewById<View>(R.id.iv_revert)
                hideInvisible(bg)
                hideInvisible(iv_close)
                hideInvisible(iv_revert)
                val tv = dragView.findViewById<TextView>(R.id.tv_name)
                val iv = dragView.findViewById<ImageView>(R.id.iv_circle)
                tv?.text = label.coverLabel
                var lp = (tv.layoutParams as ConstraintLayout.LayoutParams)
                var lp2 = (iv.layoutParams as ConstraintLayout.LayoutParams)
                // For "left", the circle is placed after the text and the text starts at bg's
                // start. A value of -1 clears a constraint. Any other remark keeps the inflated
                // layout's constraints.
                if (label.labelRemark == "left") {
                    lp2.endToStart = -1
                    lp2.startToStart = -1
                    lp2.startToEnd = R.id.tv_name
                    lp2.endToEnd = R.id.bg
                    lp2.marginStart = dragView.resources.getDimensionPixelSize(R.dimen.dp_14)
                    lp2.marginEnd = dragView.resources.getDimensionPixelSize(R.dimen.dp_4)

                    lp.endToEnd = -1
                    lp.startToStart = R.id.bg
                    lp.marginEnd = dragView.resources.getDimensionPixelSize(R.dimen.dp_13)
                    lp.marginStart = 0
                }
                rootView.addView(
                    dragView,
                    AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams(-2, -2))
                )
                // The 50 ms delay lets dragView lay out first, so iv.left and iv.width have real
                // values.
                dragView.postDelayed({
                    // Label coordinates are percentages of the displayed image; centre the circle on that point
                    val plp = dragView.layoutParams as AbsoluteLayout.LayoutParams
                    // Example: with left 140, width 800 and label.x 25, the point is 340. With
                    // iv.left 0 and an iv width of 20, x becomes 330, which centres the circle on
                    // that point.
                    plp.x = (imageBound.left + width * (label.x) / 100.0F - iv.left - iv.width / 2).toInt()
                    plp.y = (imageBound.top + height * (label.y) / 100.0F - iv.top - iv.height / 2).toInt()
                    dragView.layoutParams = plp
                    dragView.show()
                }, 50)
                dragView.setOnClickListener {
                    showLabelUser(
                        rootView.context,
                        label.coverLabelId,
                        label.coverLabel
                    )
                }
            }
        }
    }

    fun loadImage(context: Context, rootView: View, iv: ImageView, url: String) {
        val options =
            RequestOptions().placeholder(R.mipmap.img_placeholder).error(R.mipmap.img_placeholder).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)

        Glide.with(context)
            .asBitmap()
            .load(ApiHolder.mediaOf(url))
            .apply(options)
            .listener(object :
                RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Integer division. If the bitmap is wider than the root, dx is negative.
                    val dx = (rootView.measuredWidth - resource.width) / 2
                    val dx1 = dx + resource.width
                    val dy = (rootView.measuredHeight - resource.height) / 2
                    val dy2 = dy + resource.height
                    imageBound = Rect(dx, dy, dx1, dy2)
                    // postValue can be called from any thread and delivers on the main thread.
                    previewReady.postValue(true)
                    // Returning false lets Glide still set the bitmap into iv.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the error placeholder shows, imageBound stays unset and
                    // previewReady is never posted.
                    return false
                }
            })
            .into(iv)
    }

    private fun showLabelUser(context: Context, coverLabelId: Int, coverLabel: String) {
        vmLaunch {
            repository.getLabelUsers(coverLabelId).collect {
                // A null or empty list shows nothing. The popup is built on Main because it
                // touches views.
                if (it?.isNotEmpty() == true)
                    withContext(Main) { LabelUserPopup(coverLabel, it, context).show() }
            }
        }
    }
}
