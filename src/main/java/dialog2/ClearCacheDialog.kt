/*
 * Dialog for clearing the app cache. On inflation it binds itself as the click handler and shows
 * the current size from CacheCleaner. A tap on one of its two texts either just closes it or
 * clears the cache and then closes it.
 */
package dialog2

import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.ClearCacheDialogBinding
import app.settings.CacheCleaner
import app.util.showToastRes
import com.obvario.mrzy.R
import dialog.BaseDialogFragment

class ClearCacheDialog @JvmOverloads constructor(
    @LayoutRes  override var layoutId:Int = R.layout.dialog_clear_chche_layout
) : BaseDialogFragment() {
    lateinit var bind: ClearCacheDialogBinding
    fun onClick(view: View) {
        when(view){
            bind.confirmText ->dismiss()
            bind.cancelText ->{
                // Clears through CacheCleaner, then shows the toast only while the fragment still
                // has a context.
                CacheCleaner.clear(context)
                context?.run { showToastRes(R.string.textClearComplete) }
                dismiss()
            }
        }
    }

    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {
        bind = ClearCacheDialogBinding.bind(view)
        bind.setCacheInfo(this)
        bind.setCacheSize(CacheCleaner.size(context))
    }


}
