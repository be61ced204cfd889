/*
 * Shows a user header built from the avatar, name and open id extras sent by MessageActivity's
 * toolbar action. Tapping the left text opens that user's class report.
 */
package com.obvario.mrzy.common_ui.message.activity

import app.base.BaseActivity
import app.databinding.TitleToolbarBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity

class SettingUserActivity(private val layoutId: Int = R.layout.activity_setting_user) : BaseActivity<TitleToolbarBinding>() {
    override fun getLayoutId(): Int = layoutId
    override fun initView() {
        intent.getExtras()?.let {
            val userIcon = it.getString("userIcon");
            val openId = it.getString("userOpenId");
            val userName = it.getString("userName");
            binding.setTitle(userIcon);
            binding.rightText.setText(userName);
            binding.leftText.setOnClickListener {
                // A missing open id is passed as an empty string, while the name is forwarded as
                // it is.
                SecondActivity.startClassReport(this, openId ?: "", userName)
            }
        }

    }
}
