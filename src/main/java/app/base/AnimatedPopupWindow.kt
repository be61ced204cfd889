/*
 * A PopupWindow that fades its content in after being shown as a drop-down and fades it out before
 * actually closing. dismiss() only starts the exit animation. The real removal happens in
 * finishDismiss(), which the animation's end callback calls. Code that must close the window at
 * once, without animating, should call finishDismiss() directly.
 */
package app.base

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.obvario.mrzy.R

open class AnimatedPopupWindow(mContext: Context) : PopupWindow(mContext) {
    private val context: Context

    init {
        context = mContext
        setupPopup()
    }

    private fun setupPopup() {
        setBackgroundDrawable(null)
        isFocusable = true
        isOutsideTouchable = true
    }

    fun finishDismiss() {
        super.dismiss()
    }

    fun showWithAnimation(currView: View, gravity: Int, xOff: Int, yOff: Int) {
        showAsDropDown(currView, xOff, yOff, gravity)
        val alphaAnim = AnimationUtils.loadAnimation(context, R.anim.popup_simple_fade_up)
        contentView.clearAnimation()
        contentView.animation = alphaAnim
        contentView.animate().start()
    }

    override fun dismiss() {
        val alphaAnim = AnimationUtils.loadAnimation(context, R.anim.popup_simple_fade_down)
        alphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation) {
                // super.dismiss() runs only here, so the window stays on screen until the fade-out
                // animation ends.
                finishDismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        contentView.clearAnimation()
        contentView.animation = alphaAnim
        contentView.animate().start()
    }
}
