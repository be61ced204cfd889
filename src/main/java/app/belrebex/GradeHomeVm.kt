/*
 * Backs a class home screen: it holds observable class fields bound to the view and turns user
 * actions into dialogs, ApiHolder requests and local state updates. The admin-only actions (class
 * settings and student count) first pass through checkClassPermission, which fetches the current
 * admin and hands a yes/no to a callback on the Main dispatcher. After a successful edit, the new
 * value is written back to several places together: the shared CommentData selection, the tab
 * title and the observable or LiveData fields. Every request carries classId, so it must be set
 * before any action runs.
 */
package app.belrebex

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.AdminsEntity
import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode
import com.obvario.mrzy.customView.CustomDoubleText
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import app.bridge.WxShareHelper
import app.util.showToastRes
import app.util.showToastText
import app.viewmodel.CommentData
import app.viewmodel.UserBaseViewModel
import app.teacher.gradehome.GradeHomeFragment
import app.classes.ClassPickerDialog
import app.classes.InviteUserDialog
import app.classes.StudentClassDialog
import app.classes.EditStudentCountDialog
import layout.LayoutOptions
import api.ApiHolder
import dialog.ActionSheetDialog
import dialog2.ClassControlPopup
import dialog2.DeviceNameDialog
import app.classes.ClassHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GradeHomeVm : UserBaseViewModel() {
    //班级名
    val className = ObservableField<String>()
    val inviteVisible = ObservableInt()
    val deleteVisible = ObservableInt()
    val gradeName = ObservableField<String>()
    val schoolName = ObservableField<String>()
    val groupName = ObservableField<String>()
    //班级人数
    val batchVisible = ObservableInt()
    //班级密钥
    val tipText = ObservableField<String>()
    //班级人数
    private val _studentCount = MutableLiveData<Int>()
    val studentCount: LiveData<Int> get() = _studentCount
    private val _toast = MutableLiveData<String>()
    /**
     * After a rename this receives the new class name itself, not a message text.
     */
    val toast: LiveData<String> get() = _toast
    //班级密钥
    private val _remark = MutableLiveData<String>()
    /**
     * Mirrors tipText: it is set to the new class key only after the password update succeeds.
     */
    val remark: LiveData<String> get() = _remark
    //班级设置菜单
    private val menuItems: ArrayList<LayoutOptions> = arrayListOf(
        LayoutOptions(width = R.string.textModifyGradeName, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textModifyGradePas, height = R.color.blue_28A9FC, size = 16)
    )
    //班级id
    var classId: Int = 0

    /**
     * 检查班级权限
     * @param callback 传递一个参数：是否有权限
     */
    fun checkClassPermission(callback: suspend (Boolean) -> Unit) {
        vmLaunch {
            val res = ApiHolder.getMrzyApi().getCurrentAdmin()
            // The safe cast gives null when the response data is not an AdminsEntity, and that
            // case counts as no permission.
            val entity = res.data as? AdminsEntity
            // Access is granted by either a class-level grant or a school-level one. The class id
            // is checked as a string, so classId 42 is looked up as "42".
            val has = entity != null && (entity.isHasClassIdsPermission(classId.toString()) ||
                    entity.isHasSchoolPermission)
            // The result is delivered on the Main dispatcher because the callers show toasts and
            // dialogs from it.
            withContext(Dispatchers.Main) { callback(has) }
        }
    }

    fun openClassDetail(context: Context) {
        // An unset class name is passed as an empty string.
        SecondActivity.startBelreBex(context, classId, className.get() ?: "")
    }

    fun openClassPage(context: Context) {
        SecondActivity.startClassFile(context, classId)
    }

    /**
     * 弹出班级管理菜单
     */
    fun openClassSetting(
        host: GradeHomeFragment,
        tabLayout: TabLayout,
        viewPager2: ViewPager2
    ) {
        // Non-admins get a toast and never see the menu.
        checkClassPermission { has ->
            if (!has) {
                host.context.showToastText("该功能仅限学校/班级管理员使用")
                return@checkClassPermission
            }
            // The clicked item's id is matched against the same string resources that menuItems
            // passes as its width values.
            ActionSheetDialog(host.requireContext(), showClearButton = true) {
                when (it) {
                    R.string.textModifyGradeName -> {
                        // The selected entry at the current pager page decides eligibility. If the
                        // entry is missing or its text is null or empty, it is not treated as a
                        // custom class and the rename is refused.
                        val dataText = CommentData.get().getSelectedComment(viewPager2.currentItem)
                        if (dataText?.text.isNullOrEmpty()) {
                            host.context.showToastText("仅自定义班级修改")
                            return@ActionSheetDialog
                        }
                        val input = DeviceNameDialog(
                            titleResId = R.string.textModifyClassName,
                            initialValue = className.get()
                        ) { v, dlg ->
                            vmLaunch {
                                // The request sends the raw dialog input as the new name; no
                                // trimming or length check happens here.
                                val res = ApiHolder.getPortalApi().updateDivClass(classId, v)
                                res.process(
                                    { code, _ ->
                                        if (code == 201) {
                                            host.context?.showToastRes(R.string.textTipNoPermission)
                                        }
                                    },
                                    {
                                        // The success path switches to Main before changing UI
                                        // state. It updates the local list entry and the tab at
                                        // viewPager2.currentItem, read at this moment, so a page
                                        // change during the request would rename a different
                                        // entry.
                                        withContext(Dispatchers.Main) {
                                            CommentData.get().selectedComments.value
                                                ?.get(viewPager2.currentItem)?.name = v
                                            tabLayout.getTabAt(viewPager2.currentItem)?.text = v
                                            className.set(v)
                                            _toast.value = v
                                            dlg.dismiss()
                                            host.context?.showToastRes(R.string.textModifySuccess)
                                        }
                                    }
                                )
                            }
                        }
                        input.show(host.childFragmentManager)
                    }

                    R.string.textModifyGradePas -> {
                        val pwdPop = DeviceNameDialog(
                            titleResId = R.string.textModifyGradePas,
                            initialValue = tipText.get() ?: "",
                            inputType = 0,
                            maxLength = 6
                        ) { v, dlg ->
                            if (v.length in 4..6) {
                                // Input is capped at 6 characters by maxLength and must have at
                                // least 4. For example, "123" falls to the else toast while "1234"
                                // is sent.
                                vmLaunch {
                                    val res = ApiHolder.getPortalApi().updateClassPassword(
                                        classId, v
                                    )
                                    res.process(
                                        { code, _ ->
                                            if (code == 201) {
                                                host.context?.showToastRes(R.string.textTipNoPermission)
                                            }
                                        },
                                        {
                                            // On success the dialog closes, and both tipText and
                                            // remark receive the new key so that bound views and
                                            // observers agree.
                                            dlg.dismiss()
                                            host.context?.showToastRes(R.string.textModifySuccess)
                                            tipText.set(v)
                                            _remark.value = v
                                        }
                                    )
                                }
                            } else {
                                host.context.showToastText("请输入4-6位有效密匙")
                            }
                        }
                        pwdPop.show(host.childFragmentManager)
                    }
                }
            }.setData(menuItems)
        }
    }

    fun showHelp(context: Context) {
        StudentClassDialog(context).show()
    }

    /**
     * 显示邀请弹窗
     */
    fun showInviteDialog(context: Context) {
        // Without a class name, the dialog gets an empty string.
        val dialog = InviteUserDialog(context, classId, className.get() ?: "")
        // Student invites are shared with type 1 and teacher invites with type 2. The invite
        // dialog closes right after the share is handed off.
        dialog.onInviteStudentListener = { shareImg ->
            shareInviteBitmap(
                context,
                classId,
                shareImg,
                context.getString(R.string.textInviteStudent, className.get()), 1
            )
            dialog.dismissIfShowing()
        }
        dialog.onInviteTeacherListener = { shareImg ->
            shareInviteBitmap(
                context,
                classId,
                shareImg,
                context.getString(R.string.textInviteTeacher2, className.get()), 2
            )
            dialog.dismissIfShowing()
        }
        dialog.showDialog()
    }

    /**
     * 班级人数变更
     */
    fun showStudentCountPop(view: CustomDoubleText) {
        checkClassPermission { hasPermission ->
            if (!hasPermission) {
                view.context.showToastText("该功能仅限学校/班级管理员使用")
                return@checkClassPermission
            }
            // The current count from batchVisible becomes the dialog's starting value.
            val studentCount = batchVisible.get()
            val popWindow = EditStudentCountDialog(view.context, studentCount)
            popWindow.onCountSelectedListener = { num ->
                vmLaunch {
                    // The !! throws if no user data is loaded when a number is picked.
                    val userEntity = CommentData.get().userData.get()!!
                    val res = ApiHolder.getPortalApi().updateClassUser(
                        userEntity.openId,
                        classId,
                        userEntity.userType,
                        num
                    )
                    // Only success is handled, so a failed update leaves every value unchanged
                    // with no message.
                    res.process(success = {
                        // 更新本地班级数据
                        CommentData.get().selectedComments.value?.run {
                            // The local class is found by comparing ids as strings, so classId 42
                            // matches id "42". If no entry matches, the index is -1 and the list
                            // is left alone, but batchVisible and studentCount are still updated.
                            val index = indexOfFirst { it.id == classId.toString() }
                            if (index != -1) {
                                this[index].count = num
                            }
                        }
                        batchVisible.set(num)
                        _studentCount.value = num
                        view.context.showToastRes(R.string.textModifySuccess)
                    })
                }
                popWindow.dismiss()
            }
            popWindow.showDialog()
        }
    }

    /**
     * 分享邀请链接
     */
    private fun shareInviteBitmap(
        context: Context,
        cid: Int,
        shareImg: Bitmap,
        text: String,
        type: Int
    ) {
        val user = CommentData.get().userData.get()
        // The link is filled from the format string with type, class id, school id, class name and
        // the current time in milliseconds, so two shares of the same invite produce different
        // URLs.
        val url = context.getString(
            R.string.textInviteUrl,
            type.toString(),
            cid.toString(),
            user?.schoolEntity?.schoolId,
            className.get(),
            System.currentTimeMillis().toString()
        )
        WxShareHelper.shareMiniProgram(
            shareImg,
            url,
            text,
            context.getString(R.string.app_name)
        )
    }

    /**
     * 显示添加班级菜单
     */
    fun showAddMenu(context: Context, view: View) {
        // The popup is built on the anchor view's context, while the chosen actions start screens
        // from the passed context.
        ClassControlPopup(view.context) {
            when (it) {
                R.string.textInputInviteCode -> {
                    val bundle = Bundle()
                    // The join type 0 is passed as a Bundle extra to the invite-code screen.
                    bundle.putInt("JOIN_TYPE", 0)
                    val intent = Intent(context, ActivityInputInviteCode::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

                R.string.textAddGrade -> {
                    addGrade(context)
                }

                R.string.textAddCustomGrade -> {
                    SecondActivity.startClassDiv(context)
                }
            }
        }.withData(
            arrayListOf(
                ClassHandler(R.mipmap.icon_add_class, R.string.textAddGrade),
                ClassHandler(R.mipmap.icon_add_custom_class, R.string.textAddCustomGrade),
                ClassHandler(R.mipmap.icon_class_invite_no, R.string.textInputInviteCode),
            )
        ).showAnchoredTo(view = view)
    }

    fun batchRemove(studentIds: List<String>, callback: (Boolean) -> Unit) {
        // Ids are sent as one comma-joined string, so ["3","7"] becomes "3,7". An empty list still
        // sends a request with an empty string.
        val ids = studentIds.joinToString(",")
        vmLaunch {
            val res = ApiHolder.getPortalApi().quitClassByStudentIds(ids, classId.toString())
            // The callback gets false for any failure and true on success. Unlike
            // checkClassPermission, this path does not switch to Main before calling it.
            res.process(
                { _, _ ->
                    callback(false)
                },
                {
                    callback(true)
                }
            )
        }
    }

    /**
     * 添加班级
     */
    private fun addGrade(context: Context) {
        val dialog = ClassPickerDialog(context)
        dialog.setOnConfirmListener { grade, classNum, studentCount, role ->
            vmLaunch {
                // Both user and schoolEntity are force-unwrapped, so a missing user or school
                // throws before any request is made.
                val user = CommentData.get().user!!
                val res = ApiHolder.getPortalApi().addClass(
                    classNum,
                    grade,
                    user.openId,
                    role,
                    user.schoolEntity!!.schoolId,
                    studentCount
                )
                res.process(
                    { _, _ ->
                        context.showToastText("请勿重复添加班级")
                        dialog.dismiss()
                    },
                    {
                        context.showToastText("添加班级成功")
                        // getTab(true) is only called after a successful add.
                        getTab(true)
                        dialog.dismiss()
                    }
                )
            }
        }
        dialog.show()
    }

}
