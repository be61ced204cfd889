/*
 * Base for bottom-sheet dialogs backed by data binding. A subclass calls inflateContent with its
 * layout. That method sets the layout as content, makes the sheet container transparent and full
 * height, binds the view, and then calls onContentInflated. The binding is lateinit, so it may
 * only be read after inflateContent has run.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvario.mrzy.R

abstract class BaseBottomSheetDialog<T : ViewDataBinding>(
    private val sContext: Context,
    @StyleRes themeResId: Int = R.style.BottomSheetDialogTheme
) : BottomSheetDialog(sContext, themeResId) {

    fun getScreenHeight(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return metrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels
    }

    lateinit var binding: T

    fun inflateContent(@LayoutRes layoutId: Int) {
        val inflate = LayoutInflater.from(sContext).inflate(layoutId, null, false)
        setContentView(inflate)
        val bottomSheetInternal =
            window?.findViewById<View>(R.id.design_bottom_sheet)
        // Clearing the container's background leaves only the inflated layout's own background
        // visible.
        bottomSheetInternal?.setBackgroundResource(R.color.transparent)
        bottomSheetInternal?.let {
            val mBehavior = BottomSheetBehavior.from(it)
            // A peek height equal to the whole screen height makes the sheet open at full height.
            mBehavior.setPeekHeight(getScreenHeight(sContext))
        }
        val behavior = this.behavior
        val layoutParams = inflate.layoutParams
        // Width is forced to the screen width and collapsing is skipped only when the view has
        // layout params at this point.
        if (layoutParams != null) {
            layoutParams.width = getScreenWidth(sContext)
            inflate.layoutParams = layoutParams
            behavior.setSkipCollapsed(true)
        }

        // Throws when the layout is not a data-binding layout.
        binding = DataBindingUtil.bind<T>(inflate)
            ?: throw Throwable("绑定失败 LBaseBottomDialog 未找到绑定的资源")

        onContentInflated()
    }

    abstract fun onContentInflated()
}
