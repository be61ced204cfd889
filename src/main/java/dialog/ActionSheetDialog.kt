/*
 * A bottom sheet that shows a list of options. Choosing an item, or the optional cancel row,
 * dismisses the sheet and reports an int through save.
 */
package dialog

import android.content.Context
import android.view.View
import com.obvario.uimodel.adapter.ActionAdapter
import databinding.ActionSheetBinding
import layout.LayoutOptions
import com.obvario.mrzy.R

class ActionSheetDialog(
    context: Context,
    private val showClearButton: Boolean = true,
    private val textSize: Float = 16f,
    val save: ((Int) -> Unit)
) : BaseBottomSheetDialog<ActionSheetBinding>(context) {

    /**
     * Declared above the init block so it already exists when inflateContent calls
     * onContentInflated.
     */
    private val adapter: ActionAdapter = ActionAdapter {
        dismiss()
        save(it)
    }


    init {
        inflateContent(R.layout.action_sheet)
    }

    override fun onContentInflated() {
        binding.list.adapter = adapter
    }

    fun setData(data: ArrayList<LayoutOptions>) {
        //是否展示取消按钮
        if (showClearButton) {
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvCancel.setText(R.string.cancel)
            binding.tvCancel.textSize = textSize
            binding.tvCancel.setOnClickListener {
                dismiss()
                // Cancel is reported as the R.string.cancel resource id, so save receives it in
                // the same int channel as item values.
                save(R.string.cancel)
            }
        } else {
            binding.tvCancel.visibility = View.GONE
        }

        adapter.addData(data)
        show()
    }
}
