/*
 * Lists the selected classes, and when one is tapped, shows its grade name and class id in the
 * toolbar. It then builds an invite URL from these plus the school id and the current time.
 * Finally it captures the toolbar container as a bitmap and shares it as a mini program through
 * WxShareHelper.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import app.base.BaseActivity
import app.databinding.ToolbarListBinding
import app.settings.ViewCapture
import app.bridge.WxShareHelper
import app.viewmodel.CommentData
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.me.adapter.MyClassInviteAdapter

class InviteStudentOrParentActivity(private val layoutRes: Int = R.layout.help_invite_student_parent) :
    BaseActivity<ToolbarListBinding>(true) {
    override fun getLayoutId() = layoutRes


    override fun initView() {
        // Each emission builds a new adapter and replaces the list's adapter, so only the latest
        // selection is shown; a null or empty list leaves it blank.
        CommentData.instance.selectedComments.observe(this) { list ->
            val classInviteAdapter = MyClassInviteAdapter { classId, gradeName ->
                binding.toolbar.gradeNameView.text = gradeName
                binding.toolbar.gradeNumberView.text = classId

                val userKey = "1"
                val userEntity = CommentData.instance.userData.get()
                val schoolId = userEntity?.schoolEntity?.schoolId
                val time = System.currentTimeMillis()
                // The school id is null when no user entity is stored, and format then writes it
                // as "null"; the timestamp makes each URL different.
                val url = getString(R.string.textInviteUrl,userKey,classId,schoolId,gradeName,time.toString())

                val view = binding.toolbar.containerLayout
                // The toolbar texts are set above before the capture is requested, and the share
                // runs only once the bitmap arrives in the callback.
                ViewCapture.capture(view) { bitmap ->
                    val desc = getString(R.string.textInviteStudent,gradeName)
                    val title = getString(R.string.app_name)
                    WxShareHelper.shareMiniProgram(bitmap,url,desc, title)
                }
            }
            binding.itemList.adapter = classInviteAdapter
            if(list != null && list.isNotEmpty()){
                classInviteAdapter.addData(list)
            }
        }
    }
}
