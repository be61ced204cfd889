/*
 * Lets an operator look up users by an 11-character phone entry and then log in as one of them.
 * Tapping the title view sends the typed text to OperatorVm, whose users LiveData fills
 * SimulationAdapter with the results. The toolbar's end action takes the row at the adapter's
 * selectedPosition and passes its openId to SwitchOccupationViewModel. If no valid row is
 * selected, getOrNull yields null and nothing happens.
 */
package com.obvario.mrzy.ui.teacher.me.operator

import android.view.View
import androidx.activity.viewModels
import app.base.BaseActivity
import app.databinding.SearchListBinding
import app.teacher.me.OperatorVm
import app.util.showToastText
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.customView.CustomToolbar
import com.obvario.mrzy.ui.teacher.me.adapter.SimulationAdapter
import occupation.vm.SwitchOccupationViewModel

class SimulationLoginActivity(private val layoutId: Int = R.layout.activity_simulation_login) :
    BaseActivity<SearchListBinding>() {
    private val viewModel: OperatorVm by viewModels()
    private val switchVm: SwitchOccupationViewModel by viewModels()
    private val adapter by lazy { SimulationAdapter() }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        super.initData()
        // Each emitted list replaces the rows of the earlier search.
        viewModel.getUsers().observe(this) {
            appendListToAdapter(it)
        }
        binding.title.setOnClickListener(::onSendCodeClick)
    }

    override fun initView() {
        binding.list.adapter = adapter
        // 以选中的用户登录
        binding.root.findViewById<CustomToolbar>(R.id.tool_bar).endOnClick = {
            adapter.data.getOrNull(adapter.selectedPosition)?.let { switchVm.switchIdentity(this, it.openId) }
        }
    }

    private fun appendListToAdapter(list: ArrayList<UserEntity>) {
        adapter.setList(list)
    }

    private fun onSendCodeClick(view: View) {
        val phone = binding.input.text.toString()
        // Only the length is checked, so any 11-character text is searched, digits or not. Any
        // other length shows a toast instead.
        if (phone.length == 11) {
            viewModel.searchUserByPhone(phone)
        } else
            showToastText("请输入有效的手机号")
    }
}
