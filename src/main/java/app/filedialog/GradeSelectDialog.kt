/*
 * Bottom sheet listing classes: addGrades fills the FileGradeAdapter, and tapping a class passes
 * its id string to selectGrade and closes the sheet.
 */
package app.filedialog

import android.content.Context
import app.databinding.RecyclerBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.me.adapter.FileGradeAdapter
import dialog.BaseBottomSheetDialog
import model.ClassInfo

class GradeSelectDialog(context: Context, val selectGrade: (String) -> Unit
) : BaseBottomSheetDialog<RecyclerBinding>(context) {
    lateinit var adapter: FileGradeAdapter

    init {
        inflateContent(R.layout.dialog_control_file)
    }

    override fun onContentInflated() {
        adapter = FileGradeAdapter {
            selectGrade(it)
            dismiss()
        }
        binding.recycler.adapter = adapter
    }

    /**
     * Only fills the list; callers such as FileControlDialog2 call show() themselves, after
     * onContentInflated has set adapter.
     */
    fun addGrades(data: ArrayList<ClassInfo>) {
        adapter.addData(data)
    }
}
