/*
 * A PopupWindow with camera and album buttons that appears just above an anchor view. The content
 * is inflated and measured once in the constructor, and showAboveView uses that measured size to
 * place the popup and then plays the enter animation. dismiss plays the exit animation and closes
 * the window only when the animation ends; dismissImmediately closes it at once. Button clicks
 * forward to the callbacks from setOnCameraClick and setOnAlbumClick and do not close the popup.
 */
package app.classes

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.PopupWindow
import com.obvario.mrzy.R

/**
 * app/classes
 * 添加图片选择器
 */

class PhotoPickerPopup(private val context: Context) : PopupWindow(context), View.OnClickListener {

    /**
     * These fields must stay declared above the init block. Kotlin runs initializers in order, so
     * a later = 0 would overwrite the sizes measured in initView.
     */
    private var popupWidth: Int = 0
    private var popupHeight: Int = 0

    init {
        initView(context)
    }

    fun dismissImmediately() {
        super.dismiss()
    }

    fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_add_photo, null)
        this.contentView = view
        setBackgroundDrawable(null)
        context.resources.getDimensionPixelSize(R.dimen.dp_16)
        elevation =
            context.resources.getDimension(R.dimen.dp_16)
        width = context.resources.getDimensionPixelSize(R.dimen.dp_145)
        isFocusable = true
        isOutsideTouchable = true
        // Measuring with UNSPECIFIED in both directions gives the layout's natural size before the
        // window is shown, which showAboveView needs for placement.
        this.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        popupHeight = this.contentView.measuredHeight
        popupWidth = this.contentView.measuredWidth

        view.findViewById<Button>(R.id.btn_camera).setOnClickListener(this)
        view.findViewById<Button>(R.id.btn_album).setOnClickListener(this)
    }

    private var onCameraClick: (() -> Unit)? = null
    private var onAlbumClick: (() -> Unit)? = null

    fun setOnCameraClick(cameraClick: (() -> Unit)?) {
        this.onCameraClick = cameraClick
    }

    fun setOnAlbumClick(albumClick: (() -> Unit)?) {
        onAlbumClick = albumClick
    }


    /**
     * The real close is deferred to onAnimationEnd, so the window stays on screen while the exit
     * animation runs.
     */
    override fun dismiss() {
        val exitAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_exit)
        exitAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                dismissImmediately()
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit

        })
        contentView.clearAnimation()
        contentView.animation = exitAnimation
        contentView.animate().start()
    }

    fun showAboveView(currView: View) {

        // Example: an anchor at x=500 with width 100, a popupWidth of 300 and dp_3 equal to 9px
        // gives x = 500 - 200 + 9 = 309. y is the anchor's top minus popupHeight plus the same
        // 3dp, so the popup slightly overlaps the anchor.
        val currLocation = IntArray(2)
        currView.getLocationOnScreen(currLocation)

        //显示在currView上方，弹窗右边缘与currView右边缘对齐
        showAtLocation(
            currView,
            Gravity.NO_GRAVITY,
            currLocation[0] - (popupWidth - currView.width) + currView.resources.getDimensionPixelSize(
                R.dimen.dp_3
            ),
            currLocation[1] - popupHeight + currView.resources.getDimensionPixelSize(
                R.dimen.dp_3
            )
        )

        val enterAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_enter)
        contentView.clearAnimation()
        contentView.animation = enterAnimation
        contentView.animate().start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_camera -> onCameraClick?.invoke()
            R.id.btn_album -> onAlbumClick?.invoke()
        }
    }
}
