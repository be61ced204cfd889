package com.obvario.mrzy.ui.teacher.me.activity

import app.base.BaseActivity
import app.databinding.AbstractViewBinding
import com.obvario.mrzy.R

/**
 * initView binds nothing, so this screen adds no logic beyond what BaseActivity does.
 */
class ReciveActivity(private val layoutId: Int = R.layout.activity_recive) : BaseActivity<AbstractViewBinding>() {
    override fun getLayoutId(): Int = layoutId
    override fun initView() {

    }
}
