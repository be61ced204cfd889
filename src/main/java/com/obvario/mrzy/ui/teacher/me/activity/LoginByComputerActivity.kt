/*
 * Shows the computer-login confirmation screen. A lazily created ConfirmLoginVm is bound as the
 * view state and given this activity to register its launchers. Its login-status LiveData is
 * turned into a success or failure toast.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import app.base.BaseActivity
import app.databinding.ToolbarBinding2
import app.teacher.me.ConfirmLoginVm
import app.util.showToastRes
import com.obvario.mrzy.R
import com.gyf.immersionbar.ImmersionBar

class LoginByComputerActivity(private val layoutRes: Int = R.layout.help_login_by_cumputer) :
	BaseActivity<ToolbarBinding2>() {

	override fun getLayoutId(): Int {
		return layoutRes
	}

	// 延迟创建 ConfirmLoginVm 实例的函数对象
	private object LoginByComputerViewModelFactory : () -> ConfirmLoginVm {
		override fun invoke(): ConfirmLoginVm {
			return ConfirmLoginVm()
		}
	}

	// 创建了一个名为viewModel的属性，它是ConfirmLoginVm的实例。
	val viewModel: ConfirmLoginVm by lazy(LoginByComputerViewModelFactory)

	override fun initData() {
		super.initData()
		// Each emitted value shows one toast: true selects textLoginSuccess and false selects
		// textLoginFiled.
		viewModel.loginStatusLiveData().observe(this) {
			showToastRes(if (it) R.string.textLoginSuccess else R.string.textLoginFiled)
		}
	}

	override fun initView() {
		ImmersionBar.with(this).statusBarDarkFont(true).init()
		binding.setViewState(viewModel)
		viewModel.registerLaunchers(this, this)
	}
}
