/*
 * Bottom sheet with a wheel of subject types read from the subjectType string array. The wheel is
 * preselected from the constructor index, or again from showWithSelection. The subtitle button
 * passes the chosen index and its string to the callback set through setOnSelected. Neither back
 * nor an outside touch cancels the sheet, so only its buttons close it.
 */
package dialog2

import android.content.Context
import android.view.View
import app.databinding.WheelItemBinding
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog
import wheel.StringWheelItem
import wheel.WheelItem

class SubjectTypeDialog @JvmOverloads constructor(
    context: Context, private val selectedIndex: Int
) : BaseBottomSheetDialog<WheelItemBinding>(context),
    View.OnClickListener {
    private var onSelected: ((Pair<Int, String>) -> Unit)? = null

    init {
        inflateContent(R.layout.pop_edit_subject_type)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onContentInflated() {
        context.run {
            val items = arrayListOf<StringWheelItem>()
            val list = context.resources.getStringArray(R.array.subjectType)
            list.forEach {
                items.add(StringWheelItem(it))
            }
            binding.wheelItem.setItems(items.toTypedArray() as Array<WheelItem>)
            binding.wheelItem.selectedIndex = selectedIndex
            binding.subtitleLabel.setOnClickListener(this@SubjectTypeDialog)
            binding.titleLabel.setOnClickListener(this@SubjectTypeDialog)
        }
    }

    override fun onClick(v: View) {
        if (v == binding.subtitleLabel) {
            // Index and text come from the same array, so for index 2 the callback gets 2 paired
            // with the array's third entry.
            val position: Int = binding.wheelItem.selectedIndex
            val list = context.resources.getStringArray(R.array.subjectType)
            onSelected?.invoke(position to list[position])
            dismiss()
        } else {
            dismiss()
        }
    }

    fun setOnSelected(block: ((Pair<Int, String>) -> Unit)?) {
        onSelected = block
    }

    fun showWithSelection(selectedIndex: Int) {
        show()
        binding.wheelItem.selectedIndex = selectedIndex
    }
}
