/*
 * Hosts two SendScanCardFragment pages in a ViewPager. Both pages get the "is_print" flag from the
 * launching intent. The second page is created with an additional leading true argument. User
 * swiping is turned off, so the page shown is not changed by touch.
 */
package com.obvario.mrzy.ui.teacher.home.activity

import androidx.activity.viewModels
import app.base.BaseActivity
import app.databinding.ViewPagerRadioBinding
import app.sendscan.SendScanCardFragment
import app.teacher.vm.HomeVm
import com.obvario.mrzy.R
import pager.PageFragmentAdapter

class CardScanAndPrintActivity(
    private val layoutId: Int = R.layout.activity_scan_and_print
) : BaseActivity<ViewPagerRadioBinding>(true) {
    override fun getLayoutId(): Int = layoutId
    private val viewModel: HomeVm by viewModels()

    override fun initView() {
        binding.presenter = viewModel

        // Without extras no adapter is set and the pager stays empty.
        intent.extras?.run {
            val isPrint = getBoolean("is_print")
            val adapter = PageFragmentAdapter(supportFragmentManager, lifecycle)
            val list = arrayOf(
                SendScanCardFragment.newInstance(isPrint = isPrint),
                SendScanCardFragment.newInstance(true, isPrint)
            ).toList()
            adapter.addFragments(list)
            binding.viewPager.adapter = adapter
            // Disabling input keeps the user from swiping between the two pages.
            binding.viewPager.isUserInputEnabled = false
        }
    }
}
