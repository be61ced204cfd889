/*
 * Builds the teacher "me" page's menu data and sends its taps to screens. Two fixed lists,
 * teacherMeItems and publicMenuItems, feed bindMenuGrids. There each list is paired with its own
 * AdapterItemGrid, whose click handler switches on the tapped item's string resource id and starts
 * the matching activity or dialog. toolMenuItems feeds the action sheet in showSettingsPanel in
 * the same way. Logging out goes through showConfirmDialog, whose confirm button calls exitAccount
 * to wipe the stored users, devices and tokens before the login screen opens.
 */
package app.teacher.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dbhelper.DbHelp
import app.util.showToastText
import app.viewmodel.CommentData
import app.viewmodel.UserBaseViewModel
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.activity.ViewPreviewActivity
import com.obvario.mrzy.common_ui.adapter.AdapterItemGrid
import com.obvario.mrzy.common_ui.login.ActivityLogin
import com.obvario.mrzy.common_ui.occupation.ui.ActivityOccupationList
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import com.obvario.mrzy.ui.teacher.me.activity.AboutMeActivity
import com.obvario.mrzy.ui.teacher.me.activity.ContactUsActivity
import com.obvario.mrzy.ui.teacher.me.activity.GradeFileActivity
import com.obvario.mrzy.ui.teacher.me.activity.InviteStudentOrParentActivity
import com.obvario.mrzy.ui.teacher.me.activity.InviteTeacherActivity
import com.obvario.mrzy.ui.teacher.me.activity.LoginByComputerActivity
import com.obvario.mrzy.ui.teacher.me.activity.MyDeviceActivity
import com.obvario.mrzy.ui.teacher.me.activity.MyGradesActivity
import com.obvario.mrzy.ui.teacher.me.activity.ReceiveNotifyActivity
import com.obvario.mrzy.ui.teacher.me.activity.ReciveActivity
import com.obvario.mrzy.ui.teacher.me.activity.UserInfoEditActivity
import com.obvario.mrzy.ui.teacher.me.operator.SimulationLoginActivity
import dialog.ActionSheetDialog
import dialog2.ClearCacheDialog
import layout.LayoutOptions
import popup.ExitPopup
import teacher.TeacherInfoFragment
import kotlinx.coroutines.Dispatchers

/**
 * Holds no state beyond the three menu lists, and every method takes its Context or fragment as an
 * argument. The help-mode flag it toggles lives on the shared CommentData instance, not here.
 */
class MeMenuController : UserBaseViewModel() {

    /** 教师端「我的」页快捷入口列表。 */
    val teacherMeItems = listOf(
        LayoutOptions(R.mipmap.user_device, R.string.user_my_devices),
        LayoutOptions(R.mipmap.user_me_class, R.string.user_me_class),
        LayoutOptions(R.mipmap.user_class_album, R.string.user_class_album),
        LayoutOptions(R.mipmap.user_class_file, R.string.user_class_file),
        LayoutOptions(R.mipmap.user_class_file, R.string.textUserReciveFile),
        LayoutOptions(R.mipmap.user_computer, R.string.text_computer)
    )

    /** 通用功能菜单列表。 */
    val publicMenuItems = listOf(
        LayoutOptions(R.mipmap.user_notify, R.string.user_public_notifiy),
        LayoutOptions(R.mipmap.user_invite_student, R.string.user_invite_student),
        LayoutOptions(R.mipmap.user_invite_teacher, R.string.user_invite_teacher),
        LayoutOptions(R.mipmap.user_comment_quation, R.string.user_question),
        LayoutOptions(R.mipmap.user_clear, R.string.user_clear),
        LayoutOptions(R.mipmap.user_contact, R.string.user_contact),
        LayoutOptions(R.mipmap.icon_about_icon, R.string.textAbout)
    )

    /** 工具弹窗菜单列表。 */
    var toolMenuItems: ArrayList<LayoutOptions> = arrayListOf(
        LayoutOptions(null, R.string.textWorkManager, R.color.blue_28A9FC, size = 16),
        LayoutOptions(null, R.string.textHelp, R.color.blue_28A9FC, size = 16),
        LayoutOptions(null, R.string.textUserClockInManager, R.color.blue_28A9FC, size = 16),
        LayoutOptions(null, R.string.textSearchSchool, R.color.blue_28A9FC, size = 16),
        LayoutOptions(null, R.string.textSimulationLogin, R.color.blue_28A9FC, size = 16),
        LayoutOptions(null, R.string.textAdministratorAudit, R.color.blue_28A9FC, size = 16),
        LayoutOptions(null, R.string.textCustomerOrder, R.color.blue_28A9FC, size = 16),
        LayoutOptions(null, R.string.textInviteNewUserManager, R.color.blue_28A9FC, size = 16),
        LayoutOptions(null, R.string.textEnvironmentSwitch, R.color.blue_28A9FC, size = 16)
    )

    /** 退出当前账号：清空登录态与本地数据库后回到登录页。 */
    fun exitAccount(context: Context?) {
        // The three tables are cleared and CommentData logs out before the login screen is
        // started, so that screen opens with no stored user, device or token. If context is null
        // the data is still cleared, but no screen is opened.
        vmLaunch(Dispatchers.Main) {
            DbHelp.clearUsers()
            DbHelp.clearDevices()
            DbHelp.clearTokens()
            CommentData.getInstance().logout()
            val intent = Intent(context, ActivityLogin::class.java)
            context?.startActivity(intent)
        }
    }

    /** 展示退出登录确认框。 */
    fun showConfirmDialog(context: Context, clRootContent: ConstraintLayout) {
        val exitPopup = ExitPopup(context)
        // The popup hands itself in as it, so it is dismissed before exitAccount runs.
        exitPopup.onAffirmListener = {
            it.dismiss()
            exitAccount(context)
        }
        // Cancel only closes the popup and leaves the session untouched.
        exitPopup.onCancelListener = { exitPopup.dismiss() }
        // clRootContent serves only as the anchor for showing the popup, centered with zero x and
        // y offsets.
        exitPopup.showAtLocationAnimated(clRootContent, Gravity.CENTER, 0, 0)
    }

    /** 跳转到职业选择列表页。 */
    fun openOccupationList(context: Context) {
        context.startActivity(Intent(context, ActivityOccupationList::class.java))
    }

    /** 弹出工具菜单，处理帮助模式切换与模拟登录。 */
    fun showSettingsPanel(context: Context) {
        // The callback receives the tapped entry's string resource id. Only the simulation-login
        // and help ids have branches, so tapping any of the other seven entries in toolMenuItems
        // does nothing in this handler.
        ActionSheetDialog(context, true) {
            when (it) {
                R.string.textSimulationLogin -> {
                    context.startActivity(Intent(context, SimulationLoginActivity::class.java))
                }
                R.string.textHelp -> {
                    // Flips the shared flag first, and the toast then reports the new value.
                    // Starting from false, the flag becomes true and the "help mode on" message
                    // shows. The next tap sets it back to false.
                    CommentData.getInstance().isToastEnabled = !CommentData.getInstance().isToastEnabled
                    when (CommentData.getInstance().isToastEnabled) {
                        true -> {
                            context.showToastText("开启帮助模式")
                        }
                        else -> {
                            context.showToastText("关闭帮助模式")
                        }
                    }
                }
            }
        }.setData(toolMenuItems)
    }

    /** 预览图片。 */
    fun previewImage(activity: TeacherInfoFragment, imageView: AppCompatImageView, url: String) {
        // The host activity comes from requireActivity, which throws if the fragment is not
        // attached. A one-element array holding url is passed, so the preview covers a single
        // image, with imageView as its source view.
        ViewPreviewActivity.start(activity.requireActivity(), arrayOf(url), imageView, 1)
    }

    /** 跳转到用户信息编辑页。 */
    fun openUserInfoEdit(context: Context) {
        context.startActivity(Intent(context, UserInfoEditActivity::class.java))
    }

    /**
     * 将两组菜单数据依次绑定到传入的宫格列表，
     * 并在点击时按字符串资源 id 路由到对应页面。
     */
    fun bindMenuGrids(fragment: TeacherInfoFragment, vararg recycler: RecyclerView) {
        // Lists and handlers are matched by position. Index 0 pairs teacherMeItems with the
        // handler for personal entries, and index 1 pairs publicMenuItems with the handler for
        // general entries. Swapping either array would leave the ids unmatched, and taps would do
        // nothing.
        val lists = arrayOf(teacherMeItems, publicMenuItems)
        val list: List<AdapterItemGrid> = mutableListOf(
            AdapterItemGrid(onClick = {
                when (it) {
                    // These branches use context?.run, so a tap that arrives while the fragment
                    // has no context is skipped without error.
                    R.string.user_my_devices -> {
                        fragment.context?.run { startActivity(Intent(this, MyDeviceActivity::class.java)) }
                    }
                    R.string.user_me_class -> {
                        fragment.context?.run { startActivity(Intent(this, MyGradesActivity::class.java)) }
                    }
                    // The "firstFragment" extra tells SecondActivity which page to open. Here it
                    // is set to "class_album".
                    R.string.user_class_album -> { //班级相册
                        val bundle = Bundle()
                        bundle.putString("firstFragment", "class_album")
                        fragment.context?.run {
                            val intent = Intent(this, SecondActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    R.string.user_class_file -> { //班级文件
                        fragment.context?.run { startActivity(Intent(this, GradeFileActivity::class.java)) }
                    }
                    R.string.textUserReciveFile -> {
                        fragment.context?.run { startActivity(Intent(this, ReciveActivity::class.java)) }
                    }
                    R.string.text_computer -> {
                        fragment.context?.run { startActivity(Intent(this, LoginByComputerActivity::class.java)) }
                    }
                }
            }),
            AdapterItemGrid(onClick = {
                when (it) {
                    R.string.user_public_notifiy -> {
                        fragment.context?.run { startActivity(Intent(this, ReceiveNotifyActivity::class.java)) }
                    }
                    R.string.user_invite_student -> {
                        fragment.context?.run { startActivity(Intent(this, InviteStudentOrParentActivity::class.java)) }
                    }
                    R.string.user_invite_teacher -> {
                        fragment.context?.run { startActivity(Intent(this, InviteTeacherActivity::class.java)) }
                    }
                    R.string.user_question -> {
                        // Unlike the other branches, this one uses requireContext, which throws
                        // instead of skipping when the fragment has no context.
                        fragment.requireContext().let { ctx -> WebActivity.start(ctx, 104) }
                    }
                    R.string.user_contact -> {
                        fragment.context?.run { startActivity(Intent(this, ContactUsActivity::class.java)) }
                    }
                    R.string.user_clear -> {
                        // The dialog is shown through the fragment's child fragment manager, so it
                        // is tied to this fragment.
                        ClearCacheDialog().show(fragment.childFragmentManager)
                    }
                    R.string.textAbout -> {
                        fragment.context?.run { startActivity(Intent(this, AboutMeActivity::class.java)) }
                    }
                }
            })
        )
        // index walks the recyclers and both arrays together, one step per recycler.
        var index = 0
        // Each recycler gets the adapter and items at its own position. For example, passing
        // (gridA, gridB) gives gridA the six teacher items and gridB the seven public items.
        // Passing one recycler fills only the first grid. A third recycler would read index 2 of
        // two-element collections and throw.
        recycler.forEach { view ->
            val adapter = list[index]
            // The items are added to the adapter's data before the adapter is attached to the
            // view.
            adapter.data.addAll(lists[index])
            view.adapter = adapter
            index++
        }
    }
}
