/*
 * Shows one file fragment chosen from the intent extras. If "is_personal" is set or "classID" is
 * empty, it shows PersonalFileFragment; otherwise it shows GradeFileFragment for that class.
 * Nothing is shown when the intent has no extras.
 */
package com.obvario.mrzy.ui.teacher.home.activity

import app.base.BaseActivity
import app.databinding.FragmentToolbarBinding
import com.obvario.mrzy.R
import files.GradeFileFragment
import files.PersonalFileFragment

class PrintFileActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_print_file
) : BaseActivity<FragmentToolbarBinding>() {
    private var isPersonal = false
    private var classId = ""
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        intent.extras?.let {
            classId = it.getString("classID")
                ?: ""
            isPersonal = intent.extras?.getBoolean("is_personal") ?: false
            if (isPersonal) {
                showFragment("is_personal_or_school")
            } else if (classId.isEmpty()) {
                showFragment("is_personal_or_school")
            } else {
                showFragment("grade")
            }
        }
    }

    private fun showFragment(tag: String) {
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = if (tag == "is_personal_or_school")
                PersonalFileFragment.newInstance(
                    isPersonal,
                    classId
                )
            else GradeFileFragment.newInstance(
                (classId.toInt())
            )
            supportFragmentManager.beginTransaction().add(
                R.id.container,
                fragment
            ).commit()
        }
        // Every fragment is hidden, including the target; the show transaction committed after it
        // makes only the chosen one visible.
        for (exitFragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().hide(
                exitFragment
            ).commit()
        }
        supportFragmentManager.beginTransaction().show(
            fragment
        ).commit()
    }
}
