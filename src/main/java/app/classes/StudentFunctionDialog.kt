/*
 * A bottom sheet for one student that shows header texts and a grid of seven action entries.
 * Tapping an entry calls save with the Int the grid adapter reports and with this dialog. The grid
 * and the texts are set up in onContentInflated, not in the constructor.
 */
package app.classes

import android.content.Context
import android.view.View
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.adapter.AdapterItemGrid
import app.databinding.ListSearchBinding
import dialog.BaseBottomSheetDialog
import layout.LayoutOptions

class StudentFunctionDialog(
    context: Context,
    private val title: String?,
    private val studentName: String?,
    private val subtitle: String?,
    private val memberCount: String?,
    private val save: (Int, StudentFunctionDialog) -> Unit
) : BaseBottomSheetDialog<ListSearchBinding>(context), View.OnClickListener {
    private val functionItems = arrayListOf(
        LayoutOptions(R.mipmap.icon_grade_famly_manager, R.string.textFamilyManage),
        LayoutOptions(R.mipmap.icon_grade_dal_phone, R.string.textCallPhone),
        LayoutOptions(R.mipmap.icon_modify_name, R.string.textModifyName),
        LayoutOptions(R.mipmap.icon_grade_set_study_code, R.string.textSetStudentCode),
        LayoutOptions(R.mipmap.icon_grade_remove_student, R.string.textRemoveStudent),
        LayoutOptions(R.mipmap.icon_report, R.string.textReport),
        LayoutOptions(R.mipmap.icon_grade_send_message, R.string.textSendMessage),
    )

    init {
        inflateContent(R.layout.dialog_student_function)
    }

    override fun onContentInflated() {
        // The adapter is created here and is not kept in a field, so the grid's contents are fixed
        // once the content is inflated.
        val adapter = AdapterItemGrid {
            save(it, this)
        }
        binding.recyclerView.adapter = adapter

        adapter.addData(functionItems)

        binding.keyword = title
        binding.tvName.text = studentName
        // With a null subtitle, the view keeps whatever visibility the layout gives it.
        if (subtitle != null) {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvSubtitle.text = subtitle
        }
        // A null memberCount is printed as the text null inside this label.
        binding.tvCount.text = " $memberCount 位成员"
    }

    override fun onClick(view: View?) {

    }
}
