/*
 * Base for dialog fragments whose subclasses supply a layout id and wire their views in
 * onViewInflated. Dim, gravity, size, animation and cancel settings live in private fields and
 * reach the window only when applyWindowParams runs, which onViewCreated does. So setDialogSize
 * and setCancelOnTouchOutside, which return this for chaining, take effect on the next such run. A
 * showing flag is set by show and cleared in onDismiss, which also notifies an optional
 * DismissListener.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import me.jessyan.autosize.internal.CustomAdapt
import com.obvario.mrzy.R

abstract class BaseDialogFragment : DialogFragment(),
    CustomAdapt {

    private var dismissListener: DismissListener? = null // 允许任何类监听该dialog dismiss 事件
    private var windowAnimations = 0
    private var isBottomGravity = false
    private var isEndGravity = false
    private var dimAmount = 0.5f // 背后遮罩的亮度

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(layoutId, container, false)
        // Subclasses bind their views here, before the view is returned to the fragment.
        this.onViewInflated(view, this)
        return view
    }

    abstract fun onViewInflated(view: View, dialogFragment: BaseDialogFragment)

    abstract val layoutId: Int

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowParams()
    }

    override fun dismiss() {
        // Every dismiss goes through the state-loss-tolerant variant, so dismissing after the host
        // has saved its state does not throw.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared first, so isShowing reports false from here on.
        showing = false
        super.onDismiss(dialog)
        if (null != dismissListener) dismissListener!!.dismiss()
    }

    private  var cancelOnTouchOutside = true // 点击外部是否可消失
    private var dialogWidth = -1
    private var dialogHeight = -1

     fun dpToPx(context: Context, dps: Float): Float {
        val scaledDensity = context.resources.displayMetrics.density
        // Adds 0.5 so that the later toInt truncation rounds to nearest. For example, 300 dp at
        // density 2 gives 600.5, which becomes 600 px.
        return dps * scaledDensity + 0.5f
    }

    fun applyWindowParams() {
        // Throws if getDialog returns null when this runs.
        val dialog = getDialog()!!
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = dimAmount
            if (isBottomGravity) {
                params.gravity = Gravity.BOTTOM
            }
            if (isEndGravity) {
                // Checked after bottom, so when both flags are set the gravity ends up as END.
                params.gravity = Gravity.END
            }
            val context = getContext()
            // Width and height are only written while a context is available; without one, the
            // window keeps its current size.
            if (null != context) {
                if (dialogWidth != -1) {
                    if (dialogWidth != 0) {
                        params.width = ((dpToPx(context, dialogWidth.toFloat())).toInt())
                    } else {
                        params.width = (WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                } else {
                    params.width = (WindowManager.LayoutParams.MATCH_PARENT)
                }
                if (dialogHeight != -1) {
                    if (dialogHeight != 0) {
                        params.height = ((dpToPx(context, dialogHeight.toFloat())).toInt())
                    } else {
                        params.height = (WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                } else {
                    params.height = (WindowManager.LayoutParams.MATCH_PARENT)
                }
            }
            if (windowAnimations != 0) {
                window.setWindowAnimations(windowAnimations)
            }
            // Assigning the attributes back makes the window apply the changed values.
            window.attributes = params
        }
        // One flag drives both settings, so turning it off also stops back-press cancellation, not
        // only outside taps.
        isCancelable = cancelOnTouchOutside
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    /** 设置弹窗宽高
     * dialogHeight   -1：默认去除边距，为屏幕宽度
     * dialogHeight   0：根据 WRAP_CONTENT 自适应 宽高
     * dialogHeight   >0：具体，dpToPx 转化为实际的 pixel 值
     */
    fun setDialogSize(dialogWidth: Int, dialogHeight: Int): BaseDialogFragment {
        this.dialogWidth = dialogWidth
        this.dialogHeight = dialogHeight
        return this
    }

    fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean): BaseDialogFragment {
        this.cancelOnTouchOutside = cancelOnTouchOutside
        return this
    }

    fun show(manager: FragmentManager?): BaseDialogFragment {
        // The tag is the current time in milliseconds. A null manager throws here through the !!
        // operator.
        this.show(manager!!, System.currentTimeMillis().toString()) // 添加一个fragment
        showing = true
        return this
    }

    /** From show until dismissed, also before the show's transaction has run. */
    private var showing = false
    fun isShowing() = showing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, themed with BaseDialogTheme.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
    }

    /**
     * Together with isBaseOnWidth returning false, screen adaptation scales against a design
     * height of 812 dp.
     */
    override fun getSizeInDp() = 812f


    override fun isBaseOnWidth() = false
}
