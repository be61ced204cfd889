/*
 * Shows the signed-in user's profile for editing, with ModifyInfoVm as the binding's handler and
 * the user's subject shown by its name from the subjectType array.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import app.base.BaseActivity
import app.databinding.LoginBinding3
import app.teacher.me.ModifyInfoVm
import app.util.showToastRes
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R

class UserInfoEditActivity(
    private val layoutId: Int = R.layout.help_modify_user_info,
) : BaseActivity<LoginBinding3>(true) {
    override fun getLayoutId(): Int = layoutId

    val viewModel by lazy { ModifyInfoVm() }

    override fun initView() {
        binding.setHandler(viewModel)
        binding.setUser(UserSessionHolder.getInstance().userData)
        binding.setTitle(UserSessionHolder.getInstance().getUrl())
        // The !! throws if the session holds no user.
        val user = UserSessionHolder.getInstance().user!!
        val subject = user.userSubject
        // userSubject is 1-based, so a value of 2 shows types[1]. A value of 0 or less means the
        // profile is incomplete, and only a toast is shown. The tag keeps the raw number.
        if (subject >= 1) {
            val types = resources.getStringArray(R.array.subjectType)
            binding.hintView.text = types[subject - 1]
            binding.hintView.setTag(subject)
        }else{
            showToastRes(R.string.textIdentityNoComplete)
        }


    }


}
