/*
 * Shows a fixed-width confirmation popup with an affirm text and a cancel text, and animates both
 * its opening and its closing. Callers open it with showAtLocationAnimated, which shows the window
 * and then plays the enter animation on the content view. The dismiss override plays the exit
 * animation and closes the window through dismissImmediately only when that animation ends. Clicks
 * go to the two optional listeners and never close the popup by themselves.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import com.obvario.mrzy.R
import app.settings.DensityUtils

class ExitPopup(
    private val context: Context
) : PopupWindow(context), View.OnClickListener {

    lateinit var affirmView: TextView

    lateinit var cancelView: TextView

    /**
     * The handler gets this popup so it can close it; while it is null, an affirm click does
     * nothing.
     */
    var onAffirmListener: ((ExitPopup) -> Unit)? = null

    var onCancelListener: (() -> Unit)? = null

    init {
        initView(context)
    }

    /**
     * Calls the superclass dismiss directly, which skips the animated override below; it closes
     * the window at the end of the exit animation, and callers can use it to close without
     * animation.
     */
    fun dismissImmediately() {
        super.dismiss()
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_exit, null)
        contentView = view
        // The inflated root loses its 300dp without a parent, so the window takes it here.
        width = DensityUtils.dpToPx(context, 300f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With no background drawable, only the inflated layout draws.
        setBackgroundDrawable(null)
        elevation = DensityUtils.dpToPx(context, 16f)
        // Being focusable and outside-touchable lets touches outside the window close it.
        isFocusable = true
        isOutsideTouchable = true
        affirmView = view.findViewById(R.id.tvPopExitAffirm)
        cancelView = view.findViewById(R.id.tvPopExitCancel)
        affirmView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
    }

    /**
     * The window is not closed here. The exit animation goes on the content view and its
     * onAnimationEnd calls dismissImmediately, so the window stays up for the animation's length.
     * Clearing first stops a running enter animation from overlapping.
     */
    override fun dismiss() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.pop_exit)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                dismissImmediately()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        contentView.clearAnimation()
        contentView.setAnimation(animation)
        contentView.animate().start()
    }

    fun showAtLocationAnimated(currView: View, gravity: Int, x: Int, y: Int) {
        // The window is shown before the enter animation is attached, because the content view is
        // only on screen after showAtLocation.
        this.showAtLocation(currView, gravity, x, y)
        val animation = AnimationUtils.loadAnimation(context, R.anim.pop_enter)
        contentView.clearAnimation()
        contentView.setAnimation(animation)
        contentView.animate().start()
    }

    override fun onClick(view: View?) {
        // Any click that is not on the affirm view counts as cancel, a null view included.
        when (view?.id) {
            R.id.tvPopExitAffirm -> {
                onAffirmListener?.invoke(this)
            }

            else -> {
                onCancelListener?.invoke()
            }
        }
    }

}
