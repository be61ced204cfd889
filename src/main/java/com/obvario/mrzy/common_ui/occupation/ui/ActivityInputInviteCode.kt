/*
 * Asks the user for an invite code to join a grade or a school. initView reads JOIN_TYPE from the
 * extras and binds it together with this activity and an OccupationVm. It then chooses the title
 * and tip texts for that type. initData sets the focus hint on the code field.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import android.view.View
import androidx.activity.viewModels
import app.base.BaseActivity
import app.databinding.InviteCodeBinding
import app.util.setFocusHint
import com.obvario.mrzy.R
import occupation.vm.OccupationVm

class ActivityInputInviteCode(
    private val layoutId: Int = R.layout.activity_input_invite_code
) : BaseActivity<InviteCodeBinding>(true) {

    private val viewModel: OccupationVm by viewModels()
    var joinType = 0
        private set

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        super.initData()
        binding.etJoinSchool.setFocusHint(R.string.textTipInputCode)
    }

    override fun initView() {
        intent.extras?.run {
            // Defaults to 1 when the key is absent. Without any extras, joinType stays 0.
            this@ActivityInputInviteCode.joinType = getInt("JOIN_TYPE", 1)
        }
        binding.run {
            activity = this@ActivityInputInviteCode
            inviteCount = this@ActivityInputInviteCode.joinType
            viewModel = this@ActivityInputInviteCode.viewModel
            // Types 0 and 1 use the same grade title and differ only in that 0 hides the tip. Type
            // 2 uses the school title and tip. Any other value leaves the layout's texts
            // unchanged.
            when (joinType) {
                0 -> {
                    tipView.setText(R.string.textNoInviteGetCodeTip)
                    tipView.visibility = View.GONE
                    titleView.setText(R.string.textInputGradeInviteCode)
                }
                1 -> {
                    titleView.setText(R.string.textInputGradeInviteCode)
                    tipView.setText(R.string.textNoInviteGetCodeTip)
                }
                2 -> {
                    titleView.setText(R.string.textInputSchoolInviteCode)
                    tipView.setText(R.string.textNoInviteCodeTip)
                }
            }
        }
    }

}
