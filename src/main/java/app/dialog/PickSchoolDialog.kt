/*
 * Shows a non-cancellable bottom sheet with two wheels for school type and student grade, preset
 * to the constructor indices. Confirm reads both selections and passes them to the listener set
 * through setOnSelectedListener, then closes the sheet. Cancel closes it without a callback.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.databinding.WheelPickerBinding
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog
import wheel.StringWheelItem

class PickSchoolDialog(
    private val initialSchoolIndex: Int,
    private val initialGradeIndex: Int,
    context: Context
) : BaseBottomSheetDialog<WheelPickerBinding>(context), View.OnClickListener {
    /**
     * Stays null until setOnSelectedListener is called. While null, confirm only dismisses.
     */
    private var onSelectedListener: ((schoolType: String, schoolTypeIndex: Int, studentGrade: String, studentGradeIndex: Int) -> Unit)? =
        null

    init {
        // Outside touches and the back action are both disabled, so only the cancel and confirm
        // texts close the sheet.
        inflateContent(R.layout.dialog_pick_school)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun setOnSelectedListener(listener: ((schoolType: String, schoolTypeIndex: Int, studentGrade: String, studentGradeIndex: Int) -> Unit)?) {
        onSelectedListener = listener
    }

    override fun onContentInflated() {
        val schoolType = context.resources.getStringArray(R.array.arraySchoolType)
        val studentGrade = context.resources.getStringArray(R.array.arrayStudentGrade)
        binding.firstWheel.setItems(schoolType.map {
            StringWheelItem(it)
        }.toTypedArray())
        binding.secondWheel.setItems(studentGrade.map {
            StringWheelItem(it)
        }.toTypedArray())
        // Set after the items so the initial indices apply to filled wheels; they are 0-based
        // positions in the arrays.
        binding.firstWheel.selectedIndex = initialSchoolIndex
        binding.secondWheel.selectedIndex = initialGradeIndex
        binding.cancelText.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.cancelText) dismiss()
        if (v == binding.confirmText) {
            // Reads the same resource arrays that filled the wheels, so the wheel indices line up
            // with these entries.
            val schoolType = context.resources.getStringArray(R.array.arraySchoolType)
            val studentGrade = context.resources.getStringArray(R.array.arrayStudentGrade)
            val schoolTypeIndex = binding.firstWheel.selectedIndex
            val studentGradeIndex = binding.secondWheel.selectedIndex
            // The listener receives 1-based indices
            onSelectedListener?.invoke(
                schoolType[schoolTypeIndex],
                schoolTypeIndex + 1,
                studentGrade[studentGradeIndex],
                studentGradeIndex + 1
            )
            dismiss()
        }
    }

}
