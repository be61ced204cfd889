/*
 * Login screen that binds ModelLogin, prefills the phone field with the stored "phone_key" value,
 * and adds an agreement line whose two links open the privacy popup. When the window attaches and
 * the model reports privacy not yet accepted, that popup also opens on its own. Back presses use a
 * two-tap exit, and the eye icon is routed through the same back handling.
 */
package com.obvario.mrzy.common_ui.login

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.obvario.mrzy.R
import app.databinding.LoginBinding
import app.login.ModelLogin
import manager.AppManager
import app.settings.DensityUtils
import app.settings.readString
import app.util.showToastText

class ActivityLogin(private val layoutId: Int = R.layout.activity_login) :
    BaseActivity<LoginBinding>(true) {

    private val viewModel by viewModels<ModelLogin>()

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        super.initData()
        binding.eyeIcon.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initView() {
        binding.presenter = viewModel
        binding.activity = this
        viewModel.updateLocalPrivacy()
        // The span offsets below index this literal: 7 to 11 covers 用户协议 and 14 to 18 covers 隐私声明,
        // ends exclusive. Editing the text means updating both ranges.
        var str = SpannableString("已阅读并同意 用户协议 & 隐私声明")
        // Fill in the last used phone number
        lifecycleScope.launchWhenStarted {
            binding.inputField.setText(readString("phone_key"))
        }

        makeClickableSpan(str, 7,  11)
        makeClickableSpan(str, 14,  18)
        // append adds the spanned text after whatever forgotText already holds rather than
        // replacing it. LinkMovementMethod is what makes the spans clickable.
        binding.forgotText.append(str)
        binding.forgotText.movementMethod = LinkMovementMethod.getInstance()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This check and each span's onClick open the same popup on rootLayout.
        if (!viewModel.isPrivacy()){
            val view = binding.rootLayout
            viewModel.showPopup(view)
        }
    }

    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        // Example: lastBackPressTime starts at 0, so a press at t shows the toast. A second press
        // 1500 ms later exits. A press 2500 ms later shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // 第一次按下返回键
            showToastText("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // 第二次按下返回键，退出程序
            AppManager.instance.finishAllActivity()
        }
    }

    private fun makeClickableSpan(string: SpannableString, start: Int, end: Int) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val view = binding.rootLayout
                viewModel.showPopup(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#28A9FC")  // 点击文本的文字颜色
                ds.isUnderlineText = true  // 是否有下划线
                ds.typeface = Typeface.DEFAULT_BOLD
                // The 14sp size is converted to pixels with this activity's density and applies
                // only to the link text.
                ds.textSize = DensityUtils.spToPx(this@ActivityLogin, 14f) // sp值
            }
        }

        // SPAN_INCLUSIVE_INCLUSIVE lets the span grow over text inserted at either boundary.
        string.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
