/*
 * Manages student labels placed over a photo preview and turns them into an upload entity. When
 * the bitmap arrives, loadPhotoPreview computes imageBound, the rectangle of the centered picture
 * in the container's coordinates. addLabel uses it as each new label's start point and drag
 * bounds, and buildUploadEntity turns each label's circle center into percentages of it, so both
 * need the bitmap loaded first. Labels are the container's DragViewGroup children, and selecting
 * one hides every label's background, close and flip controls and then shows that label's
 * controls.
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
import androidx.core.view.children
import app.base.BaseViewModel
import app.bridge.AliUploadManager
import app.settings.ImageLoader
import app.util.hideGone
import app.util.hideInvisible
import app.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.LabelCoverEntity
import com.obvario.mrzy.common_ui.entity.PhotoUploadEntity
import com.obvario.mrzy.customView.DragViewGroup
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class PhotoEditLabelHelper : BaseViewModel() {
    /**
     * Set by the caller; both branches of buildUploadEntity pass it into the entity, and reading
     * it before assignment throws.
     */
    lateinit var localPath: String
    /**
     * Assigned only in onResourceReady, so addLabel, and the photo branch of buildUploadEntity,
     * throw if they run before the preview bitmap has loaded.
     */
    private lateinit var imageBound: Rect

    /**
     * One label stands for every student in the list, and an empty list adds nothing; the tag set
     * below is read back as openIds when the upload entity is built.
     */
    fun addLabel(rootView: ViewGroup, userList: ArrayList<ClassUserInfo>) {
        if (userList.isEmpty()) {
            return
        }
        val root = LayoutInflater.from(rootView.context)
            .inflate(R.layout.layout_photo_edit_label, null) as DragViewGroup
        val parentWidth = rootView.measuredWidth
        val parentHeight = rootView.measuredHeight
        root.setDragBounds(imageBound.left, imageBound.top, imageBound.right, imageBound.bottom)
        val nameText = root.findViewById<TextView>(R.id.tv_name)
        if (userList.size == 1) {
            nameText?.text = userList[0].username
        } else {
            // With three students this shows the first student's name followed by 等3位同学.
            nameText?.text = "${userList[0].username}等${userList.size}位同学"
        }
        root.tag = userList.joinToString(
            separator = ","
        ) { it.openId }
        // Runs before addView, so only the labels already present lose their controls.
        hideAllControls(rootView)

        root.setOnCloseListener {
            // 更新编辑的选中
            hideAllControls(rootView)
            // Hiding all and then showing this one leaves it as the only label whose controls this
            // callback shows.
            showControls(root)
        }
        // A new label starts at the picture's top left corner, inside its drag bounds.
        rootView.addView(root, AbsoluteLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            imageBound.left,
            imageBound.top
        ))
        root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            rootView.removeView(root)
            // After removal, the first remaining label in child order gets its controls shown;
            // when no label is left, nothing happens.
            rootView.children.filter { it is DragViewGroup }.let { seq ->
                seq.firstOrNull()?.let {
                    showControls(it as DragViewGroup)
                }
            }
        }
        root.findViewById<ImageView>(R.id.iv_revert).setOnClickListener { view ->
            val left = view.tag as Boolean? ?: false
            updateLabelLayout(root, left)
            view.tag = !left
        }
    }

    /**
     * 加载预览
     */
    fun loadPhotoPreview(context: Context, rootView: View, iv: ImageView, url: String) {
        val options = RequestOptions()
            .placeholder(R.mipmap.img_placeholder)
            .error(R.mipmap.img_placeholder)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(options)
            .listener(object : RequestListener<Bitmap> {
                // Returning false lets Glide carry on and show the error placeholder.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // rootView must already be measured here, since with a zero size the computed
                    // bounds come out negative.
                    val parentWidth = rootView.measuredWidth
                    val parentHeight = rootView.measuredHeight
                    // 图片在容器中居中显示，据此计算其所在区域
                    val realWidth = resource.width
                    val realHeight = resource.height
                    // Example: a 1080x1920 container and an 800x600 bitmap give left 140, top 660,
                    // right 940, bottom 1260.
                    val left = (parentWidth - realWidth) / 2
                    val right = left + realWidth
                    val top = (parentHeight - realHeight) / 2
                    val bottom = top + realHeight
                    imageBound = Rect(left, top, right, bottom)
                    return false
                }
            }).into(iv)
    }

    /**
     * 初始化视频播放器
     */
    fun setupVideoPlayer(context: Context, videoPlayer: StandardGSYVideoPlayer, url: String) {
        hideGone(videoPlayer.backButton)
        hideGone(videoPlayer.titleTextView)
        // The player shows this view as its thumbnail until playback, and it is filled from a
        // frame of the same url.
        val imageView = ImageView(context)
        videoPlayer.setThumbImageView(imageView)
        ImageLoader.loadVideoFrame(context, url, imageView, 1000_000L)

        videoPlayer.isAutoFullWithSize = true

        videoPlayer.setReleaseWhenLossAudio(false)
        //全屏动画
        videoPlayer.setShowFullAnimation(true)

        // Called last, after the thumbnail and player flags are configured.
        videoPlayer.setUp(url, false, null)
    }

    fun hideAllControls(rootView: ViewGroup) {
        // Only DragViewGroup children are touched, and other children keep their visibility.
        rootView.children.filter { it is DragViewGroup }.forEach {
            hideControls(it as DragViewGroup)
        }
    }

    fun hideControls(root: DragViewGroup) {
        val bg = root.findViewById<View>(R.id.bg)
        val close = root.findViewById<View>(R.id.iv_close)
        val revert = root.findViewById<View>(R.id.iv_revert)
        hideInvisible(bg)
        hideInvisible(close)
        hideInvisible(revert)
    }

    fun showControls(root: DragViewGroup) {
        val bg = root.findViewById<View>(R.id.bg)
        val close = root.findViewById<View>(R.id.iv_close)
        val revert = root.findViewById<View>(R.id.iv_revert)
        bg.show()
        close.show()
        revert.show()
    }

    /**
     * With isLeft false the circle sits left of the name (circle start to bg, name end to bg);
     * with true the circle sits right of it. Every constraint of the other side is set to UNSET so
     * the two arrangements never combine.
     */
    fun updateLabelLayout(label: DragViewGroup, isLeft: Boolean) {
        val nameText = label.findViewById<TextView>(R.id.tv_name)
        val labelImage = label.findViewById<ImageView>(R.id.iv_circle)
        val textLayout = nameText.layoutParams as ConstraintLayout.LayoutParams
        val photoLayout = labelImage.layoutParams as ConstraintLayout.LayoutParams
        if (!isLeft) {
            photoLayout.leftToRight = ConstraintLayout.LayoutParams.UNSET
            photoLayout.rightToRight = ConstraintLayout.LayoutParams.UNSET
            photoLayout.rightToLeft = R.id.tv_name
            photoLayout.leftToLeft = R.id.bg
            photoLayout.marginStart = label.resources.getDimensionPixelSize(R.dimen.dp_14)
            photoLayout.marginEnd = label.resources.getDimensionPixelSize(R.dimen.dp_4)

            textLayout.leftToLeft = ConstraintLayout.LayoutParams.UNSET
            textLayout.rightToRight = R.id.bg
            textLayout.marginEnd = label.resources.getDimensionPixelSize(R.dimen.dp_13)
            textLayout.marginStart = 0
        } else {
            photoLayout.rightToLeft = ConstraintLayout.LayoutParams.UNSET
            photoLayout.leftToLeft = ConstraintLayout.LayoutParams.UNSET
            photoLayout.leftToRight = R.id.tv_name
            photoLayout.rightToRight = R.id.bg
            photoLayout.marginStart = label.resources.getDimensionPixelSize(R.dimen.dp_4)
            photoLayout.marginEnd = label.resources.getDimensionPixelSize(R.dimen.dp_14)

            textLayout.rightToRight = ConstraintLayout.LayoutParams.UNSET
            textLayout.leftToLeft = R.id.bg
            textLayout.marginStart = label.resources.getDimensionPixelSize(R.dimen.dp_13)
            textLayout.marginEnd = 0
        }
        // Reassigning the params makes the views lay out again with the changed constraints.
        nameText.layoutParams = textLayout
        labelImage.layoutParams = photoLayout
    }

    /**
     * 构建上传照片实体
     */
    fun buildUploadEntity(rootView: ViewGroup, desc: String, openVideo: Boolean): PhotoUploadEntity {
        // The video branch passes no labels and 2 as the last argument, while the photo branch
        // passes the collected labels and 1.
        if (openVideo) {
            return PhotoUploadEntity(AliUploadManager.buildObjectKey("jpg"), localPath, null, desc, null, false, false, 2)
        } else {
            println("图片位置:" + "left:${imageBound.left};top:${imageBound.top}")
            val labelList = ArrayList<LabelCoverEntity>()
            rootView.children.filter { it is DragViewGroup }
                .forEach {
                    val label = it as DragViewGroup
                    val revert = label.findViewById<View>(R.id.iv_revert)
                    val nameView = label.findViewById<TextView>(R.id.tv_name)
                    val photoView = label.findViewById<ImageView>(R.id.iv_circle)
                    // An untouched label has a null tag and is reported as "right".
                    val left = revert.tag as Boolean? ?: false
                    val imageWidth = imageBound.right - imageBound.left
                    val imageHeight = imageBound.bottom - imageBound.top
                    // The circle's center in container coordinates, because photoView.left is
                    // relative to the label and label.left is relative to rootView.
                    val photoX = label.left + photoView.left + photoView.width / 2
                    val photoY = label.top + photoView.top + photoView.height / 2
                    val actualX = photoX - imageBound.left
                    val actualY = photoY - imageBound.top
                    // 标签圆点在图片中的百分比位置
                    val xRatio = (actualX * 100f) / imageWidth
                    val yRatio = (actualY * 100f) / imageHeight
                    // toInt drops the fraction, so 22.5 is sent as 22.
                    val realPositionX = xRatio.toInt()
                    val realPositionY = yRatio.toInt()
                    val entity = LabelCoverEntity(
                        x = realPositionX,
                        y = realPositionY,
                        type = 1,
                        labelRemark = if (left) "left" else "right",
                        coverLabel = nameView.text.toString(),
                        openIds = label.tag as String
                    )
                    labelList.add(entity)
                }
            return PhotoUploadEntity(AliUploadManager.buildObjectKey("jpg"), localPath, null, desc, labelList, false, false, 1)
        }
    }
}
