/*
 * Shows the receive-notification help screen. onClickView shares a bundled contact image through
 * WxShareHelper when the title view is clicked; the subtitle and other views do nothing.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import android.graphics.BitmapFactory
import android.view.View
import app.base.BaseActivity
import app.bridge.WxShareHelper
import app.databinding.ToolbarBinding3
import com.obvario.mrzy.R

class ReceiveNotifyActivity(private val layoutRes: Int = R.layout.help_receive_notify) :
	BaseActivity<ToolbarBinding3>() {
	override fun getLayoutId(): Int {
		return layoutRes
	}

	override fun initView() {

	}

	fun onClickView(view: View) {
		when (view) {
			binding.titleView -> {
				// The image is decoded anew on every click.
				val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_share_contact_us)
				WxShareHelper.shareImage(bitmap, 0)
			}

			binding.subtitleView -> {
			}
		}
	}

}
