/*
 * Hosts three file tabs in a ViewPager2 with swiping turned off, plus an overlay container for
 * browsing a single folder. The first tab receives openFolder as a callback. Opening a folder
 * shows the overlay and puts a PersonalFileFragment tagged "folder" into it, reusing the current
 * one when its fileSpace argument matches. Back hides the overlay and restores the title, and it
 * finishes the activity only when the overlay is already hidden.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import android.view.View
import app.base.BaseActivity
import app.databinding.TabToolbarBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.obvario.mrzy.R
import pager.PageFragmentAdapter
import files.FolderHostFragment
import files.HomeFileFragment
import files.PersonalFileFragment

class GradeFileActivity(private val layoutRes: Int = R.layout.activity_grade_file) :
    BaseActivity<TabToolbarBinding>(true) {

    override fun getLayoutId() = layoutRes

    override fun initData() {
        super.initData()
        binding.toolbar.startOnClick = { onBackPressed() }
    }

    override fun initView() {
        binding.viewPager.isUserInputEnabled = false
        // With three pages and a limit of 2, every page stays alive, so switching tabs never
        // recreates a fragment.
        binding.viewPager.offscreenPageLimit = 2
        val adapter = PageFragmentAdapter(supportFragmentManager, lifecycle)

        adapter.addFragments(
            listOf(
                FolderHostFragment.newInstance(::openFolder),
                HomeFileFragment.newInstance(),
                PersonalFileFragment.newInstance(false)
            )
        )
        binding.viewPager.adapter = adapter
        // Tab titles are read from the fileGrade array by position, so that array needs at least
        // three entries.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = resources.getStringArray(R.array.fileGrade)[position]
        }.attach()

    }

    fun openFolder(folderId: String?) {
        binding.toolbar.title = getString(R.string.textPersonalFile)
        binding.fragmentContainer.visibility = View.VISIBLE
        showFolderFragment(folderId)
    }

    fun showFolderFragment(folderId: String?) {
        var folderFragment = supportFragmentManager.findFragmentByTag("folder")
        // For example, a fragment made for folder "a" is replaced when "b" is opened because the
        // arguments differ, while opening "a" again keeps the existing fragment and its state.
        if (folderFragment == null || folderFragment.arguments?.getString("fileSpace") != folderId) {
            folderFragment = PersonalFileFragment.newInstance(true, folderId)
            supportFragmentManager.beginTransaction().replace(R.id.container, folderFragment, "folder").commit()
        }

        // This hides every fragment in the container, including the one about to be shown; the
        // show transaction that follows is committed after it, so the chosen folder ends up
        // visible.
        supportFragmentManager.fragments.filter { it.id == R.id.container }.forEach {
            supportFragmentManager.beginTransaction().hide(it).commit()
        }

        supportFragmentManager.beginTransaction().show(folderFragment).commit()
    }

    override fun onBackPressed() {
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            binding.toolbar.title = getString(R.string.textAllFile)
            binding.fragmentContainer.visibility = View.GONE
        } else {
            this.finish()
        }
    }
}
