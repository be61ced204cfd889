/*
 * Shows a non-cancellable bottom sheet with a single wheel filled from one of two string arrays
 * chosen by pickType. Confirming passes the selected string and its index to indexFun and closes
 * the sheet.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.databinding.WheelItemBinding2
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog
import wheel.StringWheelItem

class BottomPickProjectDialog(
    context: Context,
    val pickType: Int,
    val indexFun: (content: String, index: Int) -> Unit
) : BaseBottomSheetDialog<WheelItemBinding2>(context), View.OnClickListener {
    /**
     * Filled in onContentInflated and read in onClick, so it must be inflated before any click.
     */
    private lateinit var items: Array<String>

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        inflateContent(R.layout.dialog_bottom_pick_project)
    }

    override fun onContentInflated() {
        // A pickType of 1 selects the people-type array; every other value selects the subject
        // array.
        items = if (pickType == 1) {
            context.resources.getStringArray(R.array.arrayPeopleType)
        } else {
            context.resources.getStringArray(R.array.subjectType)
        }
        binding.wheelView.setItems(items.map {
            StringWheelItem(it)
        }.toTypedArray())
        binding.subtitleView.setOnClickListener(this)
        binding.titleView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.titleView) dismiss()
        if (v == binding.subtitleView) {
            // The index refers to the same array that filled the wheel, so items[selectIndex] is
            // the shown entry. The index is 0-based.
            val selectIndex = binding.wheelView.selectedIndex
            val content = items[selectIndex]
            indexFun.invoke(content, selectIndex)
            dismiss()
        }
    }

}
