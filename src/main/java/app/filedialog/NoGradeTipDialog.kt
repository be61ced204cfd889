/*
 * Dialog fragment telling the user there is no class: onViewInflated binds the view and wires both
 * buttons to onClick, where cancel only closes and confirm closes and then opens
 * AddTeachGradeActivity.
 */
package app.filedialog

import android.content.Intent
import android.view.View
import app.databinding.DialogHeaderBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.ui.AddTeachGradeActivity
import dialog.BaseDialogFragment

/**
 * 没有班级的提示弹框
 */
class NoGradeTipDialog(override val layoutId: Int = R.layout.item_layout_tip_no_cgrade) :
    BaseDialogFragment(),
    View.OnClickListener {
    /**
     * Set in onViewInflated; onClick compares the clicked view against its views.
     */
    lateinit var binding: DialogHeaderBinding

    override fun onViewInflated(view: View, dialogL: BaseDialogFragment) {
        binding = DialogHeaderBinding.bind(view)
        binding.textCancel.setOnClickListener(this)
        binding.textConfirm.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when {
            v == binding.textCancel -> {
                dismiss()
            }

            v == binding.textConfirm -> {
                dismiss()
                // Fragment.getContext() returns null once the fragment is detached, so the
                // activity starts only while a context is still available.
                val context = this.context
                val intent = Intent(context, AddTeachGradeActivity::class.java)
                if (context != null) {
                    context.startActivity(intent)
                }
            }
        }
    }

}
