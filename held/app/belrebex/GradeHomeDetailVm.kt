package app.belrebex

import app.classes.FamilyMemberDialog
import app.classes.StudentFunctionDialog
import app.filedialog.TipDialogHolder
import app.format.parseDigits
import belrebex.GradeFragment
import app.util.showToastRes
import app.util.showToastText
import api.ApiHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.common_ui.message.activity.MessageActivity
import com.obvario.mrzy.common_ui.message.entity.MessageUser
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity
import dialog2.DeviceNameDialog

class GradeHomeDetailVm() {

    /**
     * Maps the text resource of the tapped menu entry to its action. Every branch casts student to
     * StudentsEntity, so any other UserBaseEntity throws ClassCastException once an entry is
     * tapped.
     */
    private inner class StudentMenuListener(
        private val fragment: GradeFragment,private val student: UserBaseEntity
    ) : Function2<Int, StudentFunctionDialog, Unit> {
        override fun invoke(textRes: Int, parentDialog: StudentFunctionDialog) {
            when (textRes) {
                R.string.textCallPhone -> {
                    parentDialog.dismiss()
                    FamilyMemberDialog(
                        "拨打电话", false, fragment.requireContext(), DialPhoneCallback(fragment)
                    ).showMembers(student as StudentsEntity)
                }

                // Unlike the call branch, the menu stays open here and is handed to the callback,
                // which can then dismiss it.
                R.string.textFamilyManage -> {
                    FamilyMemberDialog(
                        "家庭管理", true, fragment.requireContext(),
                        RemoveStudentCallback(this@GradeHomeDetailVm, fragment, parentDialog)
                    ).showMembers(student as StudentsEntity)
                }

                R.string.textModifyName -> {
                    DeviceNameDialog(titleResId = R.string.textModifyName,
                        initContent = (student as StudentsEntity).name,
                        onProcessCallback = { remark, dialog ->
                            vmLaunch {
                                // Joins the openId of every linked user, so "a" and "b" become
                                // "a,b" and all of them get the new name.
                                val pUserOpenId =
                                    student.users.map { it.openId }.joinToString(",")

                                val result =
                                    ApiHolder.api.updateUserRealName(pUserOpenId, remark)
                                // Only success closes the dialogs and reloads currentGrade. On
                                // failure both stay open with the old name shown.
                                result.onSuccess {
                                    dialog.onBindComplete()
                                    loadGrade(currentGrade)
                                    fragment.context?.showToastRes(R.string.textModifySuccess)
                                    parentDialog.dismiss()
                                }
                            }
                        }).show(fragment.parentFragmentManager)
                }

                R.string.textRemoveStudent -> {
                    // The menu is already closed before the tip is confirmed, so the later dismiss
                    // acts on a closed dialog.
                    parentDialog.dismiss()
                    TipDialogHolder(
                        fragment.requireContext(),
                        fragment.context?.getString(R.string.textTipRemoveStudentFamily) ?: ""
                    ) {
                        // Only 0 starts the removal. Any other value leaves the student in the
                        // class.
                        if (it == 0) {
                            vmLaunch {
                                val studentId = (student as StudentsEntity).studentId
                                val classId = student.classId

                                val result = ApiHolder.api.quitClassByStudentIds(studentId, classId)
                                result.onSuccess {
                                    fragment.context.showToastText("移除成功")
                                    loadGrade(currentGrade)
                                    parentDialog.dismiss()
                                }
                            }
                        }

                    }.show()
                }

                R.string.textReport -> {
                    // Takes the first linked user, so an empty users list throws here.
                    SecondActivity.launcher.startClassReport(
                        fragment.requireContext(),
                        (student as StudentsEntity).users[0].openId,
                        student.users[0].userRealName
                    )

                }

                R.string.textSendMessage -> {
                    val pUid = (student as StudentsEntity).users[0].openId
                    val pAvatar = student.users[0].userAvatar
                    val pName = student.users[0].userRealName
                    val messageUser = MessageUser(pUid, pName, pAvatar)
                    MessageActivity.start(fragment.requireContext(), messageUser)
                }

                // Empty input only shows a toast and keeps the dialog open. The code is capped at
                // 4 characters.
                R.string.textSetStudentCode -> {
                    //设置短号
                    DeviceNameDialog(titleResId = R.string.textSetStudentCode,
                        initContent = (student as StudentsEntity).userNum?.toString() ?: "",
                        inputType = 0,
                        maxLength = 4,
                        onProcessCallback = { remark, dialog ->
                            if (remark.isEmpty()) {
                                fragment.context.showToastText("请输入有效的短号")
                            } else {
                                vmLaunch {
                                    val json = ApiHolder.api.updateStudentNum(
                                        student.studentId,
                                        fragment.context.parseDigits(remark)
                                    )
                                    // The list and dialogs change only on success. On failure the
                                    // entered code stays in the dialog.
                                    json.onSuccess {
                                        loadGrade(currentGrade)
                                        fragment.context.showToastText("设置成功")
                                        dialog.onBindComplete()
                                        parentDialog.dismiss()
                                    }
                                }
                            }
                        }).show(fragment.parentFragmentManager)
                }
            }
        }
    }

}
