/*
 * Shows a form for completing identity details after joining. initView copies the join type and
 * invite code from the intent extras into joinType and the binding, along with the session flag,
 * this activity and an OccupationVm. initData adds focus hints to the code and name fields.
 * showPicker passes joinType to a bottom dialog and stores the picked name and raw index on the
 * submit view.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import androidx.activity.viewModels
import app.base.BaseActivity
import app.databinding.CompleteIdentityBinding
import app.dialog.BottomPickProjectDialog
import app.util.setFocusHint
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R
import occupation.vm.OccupationVm

class ActivityCompleteIdentityInfo(
    private val layoutId: Int = R.layout.activity_complete_message
) : BaseActivity<CompleteIdentityBinding>(true) {

    private val viewModel: OccupationVm by viewModels()
    /**
     * Stays 1 when there are no extras. When extras exist but lack JOIN_TYPE, it becomes 0,
     * because getInt without a default returns 0.
     */
    var joinType: Int = 1
        private set

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        super.initData()
        binding.codeEdit.setFocusHint(R.string.login_verify)
        binding.nameEdit.setFocusHint(R.string.textInputName)
    }

    override fun initView() {
        intent.extras?.run {
            joinType = getInt("JOIN_TYPE")
            val inviteCode = getString("C_INVITE_CODE")
            with(binding) {
                count = joinType
                phone = inviteCode
                activity = this@ActivityCompleteIdentityInfo
                viewModel = this@ActivityCompleteIdentityInfo.viewModel
                agreed = UserSessionHolder.getInstance().isRefreshing()
            }
        }

    }

    fun showPicker() {
        BottomPickProjectDialog(this@ActivityCompleteIdentityInfo, joinType) { n, c ->
            binding.submitView.text = n
            // Unlike the school form, the index is stored without shifting, so index 0 gives tag
            // 0.
            binding.submitView.tag = c
        }.show()
    }

    companion object

}
