/*
 * A bottom sheet that collects a paper size and the ifDouble and colorMode flags into one
 * ScanEntity, then hands that entity to save when titleView is clicked. Each click overwrites only
 * its own field. Fields that were never picked keep whatever ScanEntity's constructor set, and
 * when a choice is made more than once, the last pick wins.
 */
package dialogs

import android.content.Context
import android.view.View
import app.databinding.SettingsOptionsBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanEntity
import com.obvario.scan.entity.PageSize
import dialog.BaseBottomSheetDialog

class PaperSettingDialog(
    context: Context,
    private val save: (ScanEntity) -> Unit
) : BaseBottomSheetDialog<SettingsOptionsBinding>(context), View.OnClickListener {

    private val scanEntity = ScanEntity()

    init {
        // The layout is handed to inflateContent during construction, and the listeners are
        // attached later in onContentInflated.
        inflateContent(R.layout.dialog_device_setting)
    }

    override fun onContentInflated() {
        binding.apply {
            summaryView.setOnClickListener(this@PaperSettingDialog)
            hintView.setOnClickListener(this@PaperSettingDialog)
            valueView.setOnClickListener(this@PaperSettingDialog)
            secondCheckBox.setOnClickListener(this@PaperSettingDialog)
            firstCheckBox.setOnClickListener(this@PaperSettingDialog)
            titleView.setOnClickListener(this@PaperSettingDialog)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.summaryView -> {
                scanEntity.paperType = PageSize.PAGE_A3.toString()
            }
            binding.hintView -> {
                scanEntity.paperType = PageSize.PAGE_A4.toString()
            }
            binding.valueView -> {
                scanEntity.paperType = PageSize.PAGE_A5.toString()
            }
            binding.secondCheckBox -> {
                // A CheckBox toggles before its click listener runs, so the value read here
                // already matches what the user sees.
                scanEntity.ifDouble = binding.secondCheckBox.isChecked()
            }
            binding.firstCheckBox -> {
                scanEntity.colorMode = binding.firstCheckBox.isChecked()
            }
            binding.titleView -> {
                // The entity is passed itself, not a copy, so save receives every field set by the
                // clicks so far.
                dismiss()
                save.invoke(scanEntity)
            }
        }
    }
}
