/*
 * Lets the user pick an occupation, with the view model and the activity bound into the layout for
 * its click handlers. Both the header back view and the system back press route through
 * onBackPressed.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import android.content.Intent
import androidx.activity.viewModels
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.ActivityLogin
import app.databinding.SelectOccupationBinding
import occupation.vm.OccupationVm

class ActivitySelectOccupation(
    private val layoutId: Int = R.layout.activity_select_occupation
) : BaseActivity<SelectOccupationBinding>(
) {
    private val viewModel: OccupationVm by viewModels()

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding.viewModel = viewModel
        binding.activity = this
        binding.blog.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // When "from_where" is true the login screen is started on top, and this activity is not
        // finished.
        val fromWhere = intent.extras?.getBoolean("from_where")
        if (fromWhere == true) {
            startActivity(Intent(this, ActivityLogin::class.java))
        } else finish()
    }
}
