/*
 * Dialog for leaving a class. It shows a title naming the class, and confirming asks MyGradesVm to
 * quit the class given by classId. The result arrives through LiveData observed in onViewInflated.
 * Success reports true to onClickFun and closes the dialog; failure shows a toast and leaves the
 * dialog open.
 */
package dialog2

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.QuitGradeDialogBinding
import app.teacher.me.MyGradesVm
import app.util.showToastRes
import com.obvario.mrzy.R
import dialog.BaseDialogFragment
import model.ClassInfo

class QuitGradeDialog(
    private val classId: String = "",
    @LayoutRes override var layoutId: Int = R.layout.dialog_quit_grade_layout,
    private val onClickFun: (Boolean) -> Unit = {}
) : BaseDialogFragment() {
    lateinit var bind: QuitGradeDialogBinding
    // Read from the "className" argument in onCreate, which runs before the view is inflated. When
    // the argument is absent, the title shows an empty name.
    private var classInfo: ClassInfo? = null
    val viewModel: MyGradesVm by lazy { MyGradesVm() }

    fun onClick(view: View) {
        when (view) {
            bind.cancelButton -> dismiss()
            bind.confirmButton -> viewModel.quitMyGrade(classId)
        }
    }

    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {
        bind = QuitGradeDialogBinding.bind(view)
        bind.setHandler(this)
        val subTitle = classInfo?.name ?: ""
        val builder = SpannableStringBuilder(
            getString(R.string.textConfirmQuit, subTitle)
        )
        // The span expects the name to start at index 4 of the formatted string; a 5-character
        // name, for example, is colored over indices 4 to 8.
        builder.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#22DB68")
            ), 4, 4 + subTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bind.titleText.text = builder
        viewModel.getQuitResult().observe(this) {
            if (it) {
                onClickFun.invoke(true)
                dismiss()
            } else {
                context?.run {
                    showToastRes(R.string.textQuitFiled)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        classInfo = arguments?.getParcelable("className")
    }

}
