/*
 * Shows a form for completing school details, prefilled from the extras of the launching intent.
 * initView binds those extras, the session flag, this activity and a GradeSchoolViewModel into the
 * data-binding layout. initData sets focus hints on the code and name inputs. showPicker opens a
 * bottom dialog and stores the choice on the send button's text and tag.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import androidx.activity.viewModels
import app.base.BaseActivity
import app.databinding.CompleteSchoolInfoBinding
import app.dialog.BottomPickProjectDialog
import app.util.setFocusHint
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R
import occupation.vm.GradeSchoolViewModel

class ActivityCompleteAndCreateSchoolInfo(
    private val layoutId: Int = R.layout.activity_complete_school
) : BaseActivity<CompleteSchoolInfoBinding>(true) {

    /**
     * Created lazily by viewModels() on first access and scoped to this activity, so it survives
     * configuration changes.
     */
    private val viewModel: GradeSchoolViewModel by viewModels()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        super.initData()
        binding.codeInput.setFocusHint(R.string.login_verify)
        binding.nameInput.setFocusHint(R.string.textInputName)
    }

    override fun initView() {
        // Nothing is bound when the activity starts without extras. When extras exist, getInt
        // returns 0 and getString returns null for any key that is missing.
        intent.extras?.run {
            with(binding) {
                agreed = UserSessionHolder.getInstance().isRefreshing()
                val schoolType = getInt("SCHOOL_TYPE")
                val schoolName = getString("schoolName")
                val schoolLevel = getInt("school_Level")
                val province = getString("province")
                val city = getString("city")
                val county = getString("county")
                val place = getString("place")
                this.schoolName = province
                this.studentName = city
                this.parentName = county
                this.parentPhone = place
                age = schoolType
                verifyCode = schoolName
                grade = schoolLevel
                activity = this@ActivityCompleteAndCreateSchoolInfo
                schoolInfo = viewModel
            }
        }
    }

    fun showPicker() {
        // The dialog is given the fixed value 2. Its callback receives the picked name and index,
        // and picking index 0 stores tag 1.
        BottomPickProjectDialog(this@ActivityCompleteAndCreateSchoolInfo, 2) { n, c ->
            binding.sendButton.text = n
            // the picker index is zero-based, the stored value starts at 1
            binding.sendButton.tag = c + 1
        }.show()
    }

    companion object

}
