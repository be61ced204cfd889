package com.obvario.mrzy

import android.content.Context
import android.content.Intent
import app.base.BaseActivity
import app.bridge.UpdateManager
import app.databinding.HomeContainerBinding
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.common_ui.occupation.ui.ActivitySelectOccupation
import teacher.home.TeacherTabFragment
import ui.studenthome.StudentHomeFragment

/**
 * The main screen: the teacher's tabs for a teacher, the student home for a student or a parent,
 * and the role choice for a user without an identity (userType 0) or whose profile failed (-1).
 */
class ActivityMain(private val layoutId: Int = R.layout.activity_main) :
    BaseActivity<HomeContainerBinding>() {

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        // Opened without a user type (ReceiveFileActivity), the screen is the signed-in user's.
        val userType = intent.getIntExtra(KEY_USER_TYPE, UserSessionHolder.getInstance().user?.userType ?: 0)
        if (userType <= 0) {
            startActivity(Intent(this, ActivitySelectOccupation::class.java))
            finish()
            return
        }
        val fragment = if (userType == USER_TYPE_TEACHER) TeacherTabFragment() else StudentHomeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, fragment).commit()
    }

    /** The update check polls while the main screen is in front (a new main screen resumes after the old one pauses). */
    override fun onResume() {
        super.onResume()
        if (!isFinishing) UpdateManager.getInstance().startPolling(this)
    }

    override fun onPause() {
        UpdateManager.getInstance().stopPolling()
        super.onPause()
    }

    companion object {
        private const val KEY_USER_TYPE = "user_type"
        private const val KEY_REFRESH = "refresh"
        private const val USER_TYPE_TEACHER = 2

        /**
         * Opens the main screen for [userType] as the only screen of the task.
         */
        fun start(context: Context, userType: Int, refresh: Boolean = false) {
            context.startActivity(
                Intent(context, ActivityMain::class.java)
                    .putExtra(KEY_USER_TYPE, userType)
                    .putExtra(KEY_REFRESH, refresh)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        fun openTab(activity: BaseActivity<*>, userType: Int, refresh: Boolean) {
            start(activity, userType, refresh)
        }
    }
}
