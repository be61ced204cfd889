/*
 * Shows the invite-teacher screen. A lazily built InviteVm is bound to the layout, and its
 * school-info LiveData is observed so each value reaches the binding. inviteTeacher runs last,
 * after the observer is in place.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import app.base.BaseActivity
import app.databinding.SchoolInfoBinding
import app.teacher.me.InviteVm
import com.obvario.mrzy.R

class InviteTeacherActivity(private val layoutRes: Int = R.layout.help_invite_teacher) :
	BaseActivity<SchoolInfoBinding>() {
	override fun getLayoutId(): Int {
		return layoutRes
	}

	/**
	 * Passed to lazy, so InviteVm is created by a direct constructor call on first access to
	 * viewModel.
	 */
	private object InviteTeacherViewModelFactory : () -> InviteVm {
		override fun invoke(): InviteVm {
			return InviteVm()
		}
	}

	val viewModel: InviteVm by lazy(InviteTeacherViewModelFactory)


	override fun initView() {
		binding.setUser(viewModel)
		binding.nameView.setText("")
		viewModel.schoolInfoLiveData().observe(this) {
			binding.setSchoolInfo(it)
		}
		viewModel.inviteTeacher()
	}
}
