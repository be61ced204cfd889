/*
 * Asks the user for a device name in one text field and passes the entered text, together with the
 * dialog itself, to the devicesName callback. Constructor parameters set the initial text, input
 * type, length limit and hint. onViewInflated applies them to the binding and wires both labels to
 * onClick, where subtitleLabel submits and titleLabel cancels.
 */
package dialog2

import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.databinding.ChangeDevicesNameBinding
import com.obvario.mrzy.R
import dialog.BaseDialogFragment

class DeviceNameDialog(
    private val title: String? = null,
    @StringRes private val titleResId: Int? = null,
    private val initialValue: String? = null,
    private val inputType: Int = InputType.TYPE_CLASS_TEXT,
    private val maxLength: Int? = null,
    @LayoutRes override var layoutId: Int = R.layout.item_change_devices_name_layout,
    private val devicesName: (String, DeviceNameDialog) -> Unit = { _, _ -> }
) :
    BaseDialogFragment(), View.OnClickListener {
    // Stays null until onViewInflated runs, so onClick reads every view through safe calls.
    var binding: ChangeDevicesNameBinding? = null

    override fun onClick(v: View?) {
        when (v) {
            // The dialog is dismissed right after the callback returns, so the callback gets a
            // dialog that is about to close.
            binding?.subtitleLabel -> {
                devicesName.invoke(
                    binding?.nameInput?.text?.toString().toString(),
                    this
                )
                dismiss()
            }
            binding?.titleLabel -> dismiss()
        }
    }

    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {
        binding = ChangeDevicesNameBinding.bind(view).apply {
            nameInput.apply {
                setText(initialValue)
                // An input type of 0 limits the field to digits, anything else allows text
                if (this@DeviceNameDialog.inputType == 0){
                    setInputType(InputType.TYPE_CLASS_NUMBER)
                }else {
                    setInputType(InputType.TYPE_CLASS_TEXT)
                }
                // When maxLength is set, this replaces any existing filters with a single length
                // filter; for example, 20 caps the input at 20 characters.
                maxLength?.let {
                    filters  = arrayOf(InputFilter.LengthFilter(it))
                }

            }
            hintLabel.text = title
            // A non-null titleResId overrides the plain title text assigned just above.
            titleResId?.run { hintLabel.setText(this) }
            subtitleLabel.setOnClickListener(this@DeviceNameDialog)
            titleLabel.setOnClickListener(this@DeviceNameDialog)
        }
    }
}
