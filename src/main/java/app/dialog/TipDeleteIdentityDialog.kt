/*
 * Shows a confirmation dialog with caller-supplied tip text and delete-button text. Cancel
 * dismisses it. Delete passes the dialog itself to the isSuccess callback without dismissing it.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.DeleteDialogBinding
import dialog.BaseDialogFragment
import occupation.vm.SwitchOccupationViewModel

/**
 * Empty defaults leave both texts blank, and the default callback does nothing.
 */
class TipDeleteIdentityDialog(
    private val content: String = "",
    private val confirmText: String = "",
    override val layoutId: Int = com.obvario.mrzy.R.layout.dialog_tip_delete_identity,
    private val isSuccess: (dialog: TipDeleteIdentityDialog) -> Unit = {}
) : BaseDialogFragment(), View.OnClickListener {
    private val viewModel by viewModels<SwitchOccupationViewModel>()
    private lateinit var binding: DeleteDialogBinding
    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {
        binding = DeleteDialogBinding.bind(view)
        binding.cancel.setOnClickListener(this)
        binding.delete.setOnClickListener(this)
        binding.delete.setText(confirmText)
        binding.tip.setText(content)
    }

    override fun onClick(v: View?) {
        if (v == binding.cancel) dismiss()
        if (v == binding.delete) {
            // The dialog stays open here; the callback receives this instance and is the only code
            // that can close it after delete.
            isSuccess.invoke(this@TipDeleteIdentityDialog)
        }
    }
}
