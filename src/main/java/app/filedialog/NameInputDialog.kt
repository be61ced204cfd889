/*
 * Dialog fragment with a text input: tapping subtitleText passes the typed text, which may be
 * empty, to updateName and closes, and tapping titleText only closes.
 */
package app.filedialog

import android.view.View
import app.databinding.CreateDialogBinding
import com.obvario.mrzy.R
import dialog.BaseDialogFragment

class NameInputDialog(
    override var layoutId: Int = R.layout.dialog_create_dialog,
    private val updateName: (name: String) -> Unit = {}
) : BaseDialogFragment(), View.OnClickListener {
    // This is bound in onViewInflated, and onClick needs it to be bound.
    lateinit var binding: CreateDialogBinding
    override fun onClick(view: View?) {
        if (view == binding.subtitleText) {
            val newName = binding.input.text.toString()
            updateName(newName)
            dismiss()
        } else {
            dismiss()
        }
    }

    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {
        binding = CreateDialogBinding.bind(view)
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }
}
