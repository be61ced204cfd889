/*
 * A dialog fragment with two choices; a click on either one is passed as an index to the action
 * given at construction. The default action ignores both arguments, so without one a click does
 * nothing.
 */
package dialogs

import android.view.View
import app.databinding.AlbumFileItemBinding
import com.obvario.mrzy.R
import dialog.BaseDialogFragment

class AlbumFileDialog(
    override val layoutId: Int = R.layout.item_select_album_file,
    private val action: (Int, AlbumFileDialog) -> Unit = { _, _ -> },
) : BaseDialogFragment(), View.OnClickListener {

    lateinit var bind: AlbumFileItemBinding

    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {


        // The binding is set here, before the click listeners are attached, because onClick reads
        // it to tell the two views apart.
        bind = AlbumFileItemBinding.bind(view)


        bind.run {
            checkText.setOnClickListener(this@AlbumFileDialog)
            timeText.setOnClickListener(this@AlbumFileDialog)
        }
    }


    /**
     * checkText reports 0 and timeText 1; the dialog itself is passed so the caller decides
     * whether to dismiss.
     */
    override fun onClick(view: View?) {
        when (view) {
            bind.checkText -> {
                action.invoke(0, this@AlbumFileDialog)
            }
            bind.timeText -> {
                action.invoke(1, this@AlbumFileDialog)
            }
        }
    }

}
