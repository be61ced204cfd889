/*
 * Bottom sheet showing an invitation card for a class. bindUserClass fills the card with the class
 * name and id and then shows the sheet, so that call is what opens it. One button closes the
 * sheet. The other saves a capture of the badge layout, then shows a toast and closes once the
 * capture reports back.
 */
package dialog2

import android.content.Context
import android.view.View
import app.databinding.UserCardBinding
import app.settings.ViewCapture
import app.util.showToastRes
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog
import model.ClassInfo

class InviteDialog(context: Context) : BaseBottomSheetDialog<UserCardBinding>(context),
    View.OnClickListener {
    init {
        inflateContent(R.layout.pop_invite_teacher_or_student)
    }

    override fun onContentInflated() {
        binding.apply {
            nameView.setOnClickListener(this@InviteDialog)
            statusView.setOnClickListener(this@InviteDialog)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.nameView -> dismiss()
            // The toast and the dismiss run inside the callback, so the sheet stays open until
            // ViewCapture calls back.
            binding.statusView -> ViewCapture.capture(
                binding.badge.gradeLayout,
                true
            ) {
                context.showToastRes(R.string.textSaveSuccess)
                dismiss()
            }
        }
    }

    fun bindUserClass(userClass: ClassInfo) {
        binding.badge.apply {
            gradeName.text = userClass.name
            gradeNumber.text = userClass.id
        }
        binding.apply {
            roleView.text = userClass.id
            tagView.text = userClass.name
        }
        show()
    }
}
