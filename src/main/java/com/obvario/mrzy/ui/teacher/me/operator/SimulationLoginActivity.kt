package com.obvario.mrzy.ui.teacher.me.operator

import android.view.View
import androidx.activity.viewModels
import app.base.BaseActivity
import app.databinding.SearchListBinding
import app.teacher.me.OperatorVm
import app.util.showToastText
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.ui.teacher.me.adapter.SimulationAdapter

class SimulationLoginActivity(private val layoutId: Int = R.layout.activity_simulation_login) :
    BaseActivity<SearchListBinding>() {
    private val viewModel: OperatorVm by viewModels()
    private val adapter by lazy { SimulationAdapter() }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        super.initData()
        // Each emitted list is added after the rows already in the adapter; nothing here clears
        // earlier results.
        viewModel.getUsers().observe(this) {
            appendListToAdapter(it)
        }
        binding.title.setOnClickListener(::onSendCodeClick)
    }

    override fun initView() {
        binding.list.adapter = adapter
    }

    private fun appendListToAdapter(list: ArrayList<UserEntity>) {
        adapter.addData(list)
    }

    private fun onSendCodeClick(view: View) {
        val phone = binding.input.text.toString()
        // Only input of exactly 11 characters starts a lookup; any other length shows a toast and
        // sends nothing.
        if (phone.length == 11) {
            viewModel.searchUserByPhone(phone)
        } else
            showToastText("请输入有效的手机号")
    }
}
