/*
 * Dialog that shows a name in an edit field and, on confirm, passes the text to updateName and
 * closes. Unless skipValidation is set, it rejects an empty name, a name with no dot, or a name
 * ending in a dot, shows a toast and stays open. Cancel, or any click that is not confirm, closes
 * the dialog without calling updateName.
 */
package app.filedialog

import android.view.View
import app.databinding.RenameDialogBinding
import app.util.showToastText
import com.obvario.mrzy.R
import dialog.BaseDialogFragment

class UpdateNameDialog(
    private val initialName: String? = null,
    private val titleResId: Int? = null,
    override val layoutId: Int = R.layout.dialog_update_file_name,
    private val skipValidation: Boolean = false,
    private val updateName: (name: String) -> Unit = {},
) : BaseDialogFragment(), View.OnClickListener {

    lateinit var binding: RenameDialogBinding

    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {
        // Tapping outside does not close it, so only cancel or confirm can.
        setCancelOnTouchOutside(false)
        binding = RenameDialogBinding.bind(view)
        binding.fileName.setText(initialName ?: "")
        if (titleResId != null) {
            binding.title.setText(titleResId)
        } else {
            binding.title.setText(R.string.textUpdateFile)
        }
        binding.cancel.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    override fun onClick(button: View) {
        if (button == binding.confirm) {
            val name = binding.fileName.text.toString()
            // For "report.pdf" ext is "pdf"; for "report." it is empty, and the third check
            // rejects it.
            val ext = name.substringAfterLast(".")
            if (skipValidation) {
                updateName(name)
                dismiss()
                return
            }
            when {
                name.isEmpty() -> {
                    context?.showToastText("文件名字不能为空")
                    return
                }

                !name.contains('.') -> {
                    context?.showToastText("后缀名不合法哦")
                    return
                }

                ext.isEmpty() -> {
                    context?.showToastText("文件名字不能为空")
                    return
                }
            }

            updateName(name)
            dismiss()
        } else {
            dismiss()
        }
    }
}
