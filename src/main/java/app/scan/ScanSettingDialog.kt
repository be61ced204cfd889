/*
 * Shows a bottom sheet of four check boxes bound to a ScanSettingEntity. Each box click copies
 * that box's checked state into the entity at once. Tapping the title dismisses the sheet,
 * persists all four flags through saveNonBlocking, and then passes the entity to the save
 * callback. A caller may assign entity before the content is inflated; otherwise a default one is
 * created, and onCreate pushes its values into the boxes.
 */
package app.scan

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.CheckBoxGroupBinding
import app.settings.saveNonBlocking
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog

class ScanSettingDialog(context: Context, private val save: (ScanSettingEntity) -> Unit) :
    BaseBottomSheetDialog<CheckBoxGroupBinding>(context), View.OnClickListener {

    init {
        inflateContent(R.layout.dialog_scan_setting)
    }

    lateinit var entity: ScanSettingEntity

    override fun onContentInflated() {
        binding.checkBox3.setOnClickListener(this)
        binding.checkBox4.setOnClickListener(this)
        binding.checkBox2.setOnClickListener(this)
        binding.checkBox1.setOnClickListener(this)
        binding.titleView.setOnClickListener(this)
        // Keeps an entity the caller already set, and builds a new one only when none exists. A
        // new entity reads stored values in its init.
        if (!::entity.isInitialized)entity = ScanSettingEntity()
    }

    override fun onClick(v: View?) {
        if (v == binding.checkBox3) {
            entity.shake = binding.checkBox3.isChecked
        } else if (v == binding.checkBox4) {
            entity.sound = binding.checkBox4.isChecked
        } else if (v == binding.checkBox2) {
            entity.manual = binding.checkBox2.isChecked

            // Keep at least one of manual / automatic enabled
            if (!entity.manual && !entity.automatic) {
                // Example: with automatic already off, unchecking manual turns automatic back on
                // and checks its box again.
                entity.automatic = true
                binding.checkBox1.isChecked = entity.automatic
            }
        } else if (v == binding.checkBox1) {
            entity.automatic = binding.checkBox1.isChecked

            // Keep at least one of manual / automatic enabled
            if (!entity.manual && !entity.automatic) {
                entity.manual = true
                binding.checkBox2.isChecked = entity.manual
            }
        } else if (v == binding.titleView) {
            dismiss()
            saveNonBlocking(ScanSettingEntity.Key_shake, entity.shake)
            saveNonBlocking(ScanSettingEntity.Key_sound, entity.sound)
            saveNonBlocking(ScanSettingEntity.Key_manual, entity.manual)
            saveNonBlocking(ScanSettingEntity.Key_automatic, entity.automatic)
            save(entity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        syncCheckboxes()
    }

    /**
     * Needs entity to be set first, because reading an unset lateinit throws.
     */
    fun syncCheckboxes() {
        binding.item = entity
        binding.checkBox3.isChecked = entity.shake
        binding.checkBox4.isChecked = entity.sound
        binding.checkBox2.isChecked = entity.manual
        binding.checkBox1.isChecked = entity.automatic
    }
}
