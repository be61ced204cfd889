/*
 * Shows the user's classes. MyGradesVm drives the toolbar, and the shared selectedComments
 * LiveData fills a MyClassAdapter list.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import androidx.activity.viewModels
import app.base.BaseActivity
import app.databinding.ToolbarListBinding3
import app.teacher.me.MyGradesVm
import app.viewmodel.CommentData
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.me.adapter.MyClassAdapter

class MyGradesActivity(private val layoutRes: Int = R.layout.help_my_grades) :
	BaseActivity<ToolbarListBinding3>() {

	override fun getLayoutId(): Int {
		return layoutRes
	}

	private val viewModel: MyGradesVm by viewModels()

	override fun initView() {
		binding.setHandler(viewModel)
		// Each emission creates a new adapter and replaces the old one, so earlier rows are
		// dropped. Null or empty data leaves the list empty.
		CommentData.getInstance().selectedComments.observe(this) { data ->
			val manager = supportFragmentManager
			val adapter = MyClassAdapter(manager)
			binding.recyclerView.adapter = adapter
			data?.let {
				if (it.isNotEmpty()) {
					adapter.addData(it)
				}
			}
		}
		binding.toolbar.endOnClick = {
			viewModel.showMoreMenu(binding.backButton)
		}
	}
}
