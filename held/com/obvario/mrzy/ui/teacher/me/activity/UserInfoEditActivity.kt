package com.obvario.mrzy.ui.teacher.me.activity

import base.BaseActivity
import app.databinding.LoginBinding3
import app.teacher.me.ModifyInfoVm
import util.showToastRes
import viewmodel.UserSessionHolder
import com.obvario.mrzy.R

class UserInfoEditActivity(
    override val layoutId: Int = R.layout.help_modify_user_info,
) : BaseActivity<LoginBinding3>(true) {

    val viewModel by lazy { ModifyInfoVm() }

    override fun initView() {
        binding.handler = viewModel
        binding.user = UserSessionHolder.getInstance().userData
        binding.title = UserSessionHolder.getInstance().userTitle
        // Throws if there is no current user, so this screen must only be opened with a session
        // present.
        val user = UserSessionHolder.getInstance().user!!
        val subject = user.userSubject
        // userSubject indexes subjectType from 1, so 1 picks the first entry; 0 or less means the
        // profile is incomplete.
        if (subject >= 1) {
            val types = resources.getStringArray(R.array.subjectType)
            binding.hintView.text = types[subject - 1]
            binding.hintView.setTag(subject)
        }else{
            showToastRes(this, R.string.textIdentityNoComplete)
        }


    }


}
