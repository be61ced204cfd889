/*
 * Explains a permission need and, on confirm, opens the system details screen for this app so the
 * user can change its permissions. Cancel closes the dialog, but confirm leaves it open.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.databinding.ConfirmDialogViewBinding
import com.obvario.mrzy.R
import dialog.BaseDialogFragment

class PermissionExplainDialog(override val layoutId: Int = R.layout.dialog_explains) :
    BaseDialogFragment(), View.OnClickListener {
    lateinit var binding: ConfirmDialogViewBinding
    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {
        binding = ConfirmDialogViewBinding.bind(view)
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.cancelButton -> dismiss()
            binding.confirmButton -> {
                startActivity(createSettingsIntent())
            }
        }
    }

    /**
     * Builds the intent with a package URI for this app. requireContext means it can only be
     * called while the fragment is attached.
     */
    fun createSettingsIntent(): Intent {
        val intent = Intent()
        // The new-task flag starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        return intent
    }

}
