/*
 * Hosts a non-swipeable tab pager of scan destination pages, chosen by the "is_print" boolean
 * extra. Print mode gets three pages (album scan-print, scan to grade, scan to local) titled from
 * shearFile, and scan mode gets two (album scan-print, scan to local) titled from fileAlbum.
 * initView reads the flag that initData sets, so initData must run first. The toolbar end button
 * hands the activity to the shared MyAlbumVm through finishWithFolder.
 */
package com.obvario.mrzy.ui.teacher.home.activity

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvario.mrzy.R
import app.base.BaseActivity
import app.databinding.TabPagerBinding4
import app.sendscan.AlbumScanPrintFragment
import app.sendscan.ScanToGradeFragment
import app.sendscan.ScanToLocalFragment
import app.teacher.vm.MyAlbumVm
import app.util.showToastText
import pager.PageFragmentAdapter

class FileScanAndPrintActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_file_scan_and_print
) : BaseActivity<TabPagerBinding4>(true) {
    /**
     * False when the extra or the whole extras bundle is missing.
     */
    private var isPrint = false
    private val viewModel: MyAlbumVm by lazy { ViewModelProvider(this)[MyAlbumVm::class.java] }
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        super.initData()
        isPrint = intent.extras?.getBoolean("is_print") ?: false
        // Only scan mode gets the "保存" end title; print mode keeps the toolbar's default.
        binding.toolbar.titleRes = (if (isPrint) R.string.textFilePrint else run {
            binding.toolbar.endTitle = "保存"
            R.string.textFileScan
        })
        binding.toolbar.endOnClick = {
            viewModel.finishWithFolder(this)
        }
    }

    override fun initView() {
        binding.viewPager.isUserInputEnabled = false
        // With at most three pages, a limit of 2 keeps every page alive, because each page is
        // within two positions of the current one.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = PageFragmentAdapter(
            this.supportFragmentManager, lifecycle
        ).apply {
            addFragments(
                if (isPrint) listOf(
                    AlbumScanPrintFragment.newInstance(
                        isPrint = isPrint,
                    ),
                    ScanToGradeFragment.newInstance(
                        true
                    ),
                    ScanToLocalFragment.newInstance()
                ) else listOf(
                    AlbumScanPrintFragment.newInstance(
                        isPrint = isPrint,
                    ),
                    ScanToLocalFragment.newInstance()
                )
            )
        }
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text =
                resources.getStringArray(if (isPrint) R.array.shearFile else R.array.fileAlbum)[position]
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The scan-to-local page is last in both layouts, index 2 in print mode
                        // and 1 in scan mode. The toast only warns; the tab still switches.
                        if (isPrint) {
                            if (it.position == 2) {
                                showToastText("当前还不支持扫描到本地")
                            }
                        } else {
                            if (it.position == 1) {
                                showToastText("当前还不支持扫描到本地")
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )
    }
}
