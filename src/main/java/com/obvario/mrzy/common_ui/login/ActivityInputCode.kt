/*
 * Shows a code-entry screen for the phone number passed in the intent extras. It requests an SMS
 * code on entry unless the shared VerifyCodeTimer is already running, and logs in once every code
 * cell is filled. initData hooks the timer's start and end callbacks to timeText before initView
 * wires resend taps and the fill listener to ModelLogin.
 */
package com.obvario.mrzy.common_ui.login

import androidx.activity.viewModels
import app.base.BaseActivity
import com.obvario.mrzy.R
import app.databinding.InputCodeActivityBinding
import app.login.ModelLogin
import app.settings.VerifyCodeTimer

class ActivityInputCode(private val layoutId: Int = R.layout.activity_input_code) :
    BaseActivity<InputCodeActivityBinding>(true) {

    private val viewModel by viewModels<ModelLogin>()

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        super.initData()

        // The start callback shows the remaining seconds through resendFormat and disables the
        // label, so taps cannot resend. The end callback re-enables it with resendLabel.
        VerifyCodeTimer.configure(
            start = { seconds ->
                binding.timeText.text = String.format(VerifyCodeTimer.resendFormat, seconds)
                binding.timeText.isEnabled = false
            },
            end = {
                binding.timeText.isEnabled = true
                binding.timeText.text = VerifyCodeTimer.resendLabel
            }
        )
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.activity = this
        var phone = ""
        // Missing extras or a missing "phone" key leave phone empty, and the empty value is still
        // used for the tip text and SMS requests.
        intent.extras?.let { phone = it.getString("phone") ?: "" }
        binding.sendText.text = getString(R.string.tipSendTarget,phone)
        binding.timeText.setOnClickListener {
            viewModel.mSendSms(this,phone)
        }
        // The automatic send is skipped while a countdown is still running, for example after
        // reopening this screen, so no second code is requested.
        if(!VerifyCodeTimer.running){
            viewModel.mSendSms(this,phone)
        }

        binding.verifyCodeView.setOnAllFilledListener{
            viewModel.smsLogin(this,phone,it)
        }
    }


}
