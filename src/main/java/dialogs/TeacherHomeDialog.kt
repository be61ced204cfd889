/*
 * A dialog fragment that shows the current month and day with the weekday name, animates five
 * entry views in with one shared animation object, and turns clicks on those views into activity
 * launches. Only confirmView also dismisses the dialog. The other four entries leave it open, and
 * closeButton has its own listener that only dismisses.
 */
package dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.databinding.DialogTeacherSendBinding
import app.settings.DateUtils
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.home.activity.FastScanOrPrintActivity
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import com.obvario.mrzy.ui.teacher.me.activity.GradeFileActivity
import dialog.BaseDialogFragment
import java.util.Calendar
import java.util.TimeZone

class TeacherHomeDialog(override val layoutId: Int = R.layout.dialog_teacher_send) :
    BaseDialogFragment(),
    View.OnClickListener {


    lateinit var binding: DialogTeacherSendBinding

    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {

        binding = DialogTeacherSendBinding.bind(view)

        // Calendar.MONTH counts from zero, hence the +1, so March gives 2 and is shown as 3.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)


        val animation = AnimationUtils.makeInChildBottomAnimation(requireContext())

        binding.run {

            confirmView.animation = animation
            titleView.animation = animation
            messageView.animation = animation
            tipView.animation = animation
            cancelView.animation = animation

            confirmView.setOnClickListener(this@TeacherHomeDialog)
            titleView.setOnClickListener(this@TeacherHomeDialog)
            messageView.setOnClickListener(this@TeacherHomeDialog)
            tipView.setOnClickListener(this@TeacherHomeDialog)
            cancelView.setOnClickListener(this@TeacherHomeDialog)

            // Only the month is zero-padded: on March 5 the text becomes 03-5, while December 25
            // gives 12-25.
            hintView.text = context?.getString(
                R.string.textMouthS,
                "${if (month < 10) "0$month" else month}-$day"
            )
            footerView.text = DateUtils.getWeekdayName()
            closeButton.setOnClickListener { dismiss() }
        }

    }


    override fun onClick(view: View) {
        when (view) {
            binding.confirmView -> {
                // requireContext throws if the fragment is detached, unlike the context?.let used
                // in the other branches.
                WebActivity.start(requireContext(), 100)
                dismiss()
            }
            binding.titleView -> {
                val bundle = Bundle()
                bundle.putString("firstFragment", "class_album")
                // When there is no context, the launch is skipped and the dialog stays open.
                context?.let {
                    val intent = Intent(it, SecondActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            binding.messageView -> {
                context?.let {
                    val intent = Intent(it, GradeFileActivity::class.java)
                    it.startActivity(intent)
                }
            }
            binding.tipView -> {
                val bundle = Bundle()
                // The two FastScanOrPrintActivity branches differ only in the from_where value:
                // 4008 here and 4007 below.
                bundle.putInt("from_where", 4008)
                context?.let {
                    val intent = Intent(it, FastScanOrPrintActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            binding.cancelView -> {
                val bundle = Bundle()
                bundle.putInt("from_where", 4007)
                context?.let {
                    val intent = Intent(it, FastScanOrPrintActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            else -> {
                // This covers any other view that uses this dialog as its listener. Dismissing
                // with state loss allowed does not throw if the host has already saved its state.
                dismissAllowingStateLoss()
            }
        }
    }
}
