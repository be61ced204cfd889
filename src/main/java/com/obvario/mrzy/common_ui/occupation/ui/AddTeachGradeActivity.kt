/*
 * Shows teaching grades taken from the shared session holder's selectedComments live data, while
 * the grade view model drives the rest of the layout. Tab data is requested again on every resume.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import androidx.activity.viewModels
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterGrade
import app.databinding.ResourceListBinding
import app.viewmodel.CommentData as UserSessionHolder
import occupation.vm.GradeSchoolViewModel

/**
 * 增加教学年级
 * */
class AddTeachGradeActivity(
    private val layoutId: Int = R.layout.activity_add_teach_grade
) : BaseActivity<ResourceListBinding>() {
    private val viewModel: GradeSchoolViewModel by viewModels()
    private val adapter: AdapterGrade by lazy {
        AdapterGrade(this, viewModel)
    }

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        super.initData()
        UserSessionHolder.getInstance().selectedComments.observe(this) { list ->
            adapter.data.clear()
            if (!list.isNullOrEmpty()) adapter.data.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        binding.itemList.adapter = adapter
        binding.resource = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Called on each resume so that returning from another screen reloads the tab data.
        viewModel.getTab(true)
    }
}
