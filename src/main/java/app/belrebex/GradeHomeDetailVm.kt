/*
 * Backs a class members screen. loadHomeData fetches the class's teachers and students, tags the
 * first and last item of each list for layout, and publishes the class, the member counts and the
 * class id to observers. onUserClick sends a tapped member to one of two places: a student
 * function dialog, whose choices StudentMenuListener handles, or a teacher action sheet, whose
 * choices MemberActionHandler handles. Member edits run in vmLaunch coroutines and, on success,
 * close their dialogs and call loadHomeData again so the lists and counts refresh. The classId
 * property must be set before the permission check or any reload that reads it.
 */
package app.belrebex

import app.classes.FamilyMemberDialog
import app.classes.StudentFunctionDialog
import app.filedialog.TipDialogHolder
import toast.parseDigits
import belrebex.GradeFragment
import app.util.showToastRes
import app.util.showToastText
import api.ApiHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.entity.AdminsEntity
import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.common_ui.message.activity.MessageActivity
import com.obvario.mrzy.common_ui.message.entity.MessageUser
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity
import dialog2.DeviceNameDialog
import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bridge.ServerErrorHandler
import com.obvario.mrzy.ui.teacher.classes.entity.GradeEntity
import com.obvario.mrzy.ui.teacher.classes.entity.StudentFamilyUser
import com.obvario.mrzy.ui.teacher.classes.entity.TeacherEntity
import dialog.ActionSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.LayoutOptions
import mironix.NetBaseModel

/**
 * Inherits vmLaunch from ServerErrorHandler and runs all network work through it. grade holds the
 * full class, and filterStudents narrows it into studentsList.
 */
class GradeHomeDetailVm : ServerErrorHandler() {
    private val _grade = MutableLiveData<GradeEntity>()
    val grade: LiveData<GradeEntity> get() = _grade
    val canManage = ObservableBoolean(true)
    val isLoading = ObservableBoolean(false)
    /**
     * Read by checkClassPermission and by the reloads after member edits. It stays empty until a
     * caller assigns it.
     */
    var classId: String = ""
    val teacherCount = ObservableInt()
    val studentCount = ObservableInt()
    /**
     * Only filterStudents fills this list; loadHomeData posts the class to grade but does not post
     * here.
     */
    private val _studentsList = MutableLiveData<List<StudentsEntity>>()
    val studentsList: LiveData<List<StudentsEntity>> get() = _studentsList

    /** 总人数*/
    val totalCountText = ObservableField<String>()

    /** 孩子数量*/
    val studentCountText = ObservableField<String>()

    /** 老师数量*/
    val teacherCountText = ObservableField<String>()
    private val _classIdLive = MutableLiveData<String>()
    val classIdLive: LiveData<String> get() = _classIdLive

    /**
     * Fetches the current admin and gives true only when the response data is an AdminsEntity that
     * has permission for this classId or has school-wide permission. Null or any other type gives
     * false. The callback runs inside the launched coroutine, so it may suspend, and callers that
     * touch views must switch to the main dispatcher themselves.
     */
    fun checkClassPermission(callBack: suspend (result: Boolean) -> Unit) {
        this.vmLaunch {
            val user = ApiHolder.getMrzyApi()
                .getCurrentAdmin()
                .data as? AdminsEntity
            var action = user != null && (user.isHasClassIdsPermission(classId) || user.isHasSchoolPermission)
            callBack.invoke(action)
        }
    }

    /**
     * Fills the three count texts from the given class, then posts classId. For example, 30
     * students and 2 teachers give "30", "2" and "32". A null class leaves everything unchanged.
     */
    fun updateCounts(classId: String, it: GradeEntity?) {
        this.vmLaunch {
            if (it == null) return@vmLaunch
            val studentCount = it.students.size
            val teacherCount = it.teachers.size
            studentCountText.set(studentCount.toString())
            teacherCountText.set(teacherCount.toString())
            totalCountText.set((studentCount + teacherCount).toString())
            _classIdLive.postValue(classId)
        }
    }

    /**
     * A TeacherEntity is checked first and gets the action sheet. A StudentsEntity gets a dialog
     * with its avatar, its name, its userNum (or "0" when absent) and the number of linked family
     * users. Any other UserBaseEntity type is ignored.
     */
    fun onUserClick(fragment: GradeFragment, userInfo: UserBaseEntity) {
        if (userInfo is TeacherEntity) {
            showTeacherActions(fragment, userInfo)
        } else if (userInfo is StudentsEntity) {
            StudentFunctionDialog(
                fragment.requireContext(),
                userInfo.avatarUrl,
                userInfo.name,
                userInfo.userNum?.toString() ?: "0",
                userInfo.users.size.toString(),
                StudentMenuListener(fragment, userInfo)
            ).show()
        }
    }

    /** 老师用户管理操作*/
    val teacherActionList = arrayListOf(
        LayoutOptions(width = R.string.textModifyName, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textSetGradeManager, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textCancelGradeManager, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textRemoveTeacher, height = R.color.blue_28A9FC, size = 16)
    )

    /**
     * The handler is attached when the sheet is built, before any actions are loaded, so every
     * later choice on this sheet reaches MemberActionHandler.invoke.
     */
    fun showTeacherActions(fragment: GradeFragment, entity: UserBaseEntity) {
        val memberActionHandler = MemberActionHandler(fragment, entity, this)
        var dialog = ActionSheetDialog(
            fragment.requireContext(),
            save = memberActionHandler
        )
        // The sheet is built with no actions first and filled once the permission check returns.
        // With permission the teacher actions come first, then the call, message and report
        // actions; without it only those three are offered.
        checkClassPermission { isPermission ->
            var actionList: ArrayList<LayoutOptions> = ArrayList()
            // The permission callback runs inside the vmLaunch coroutine, so filling the dialog is
            // switched to the main thread here.
            withContext(Dispatchers.Main) {
                ActionListLoader(isPermission, actionList, this@GradeHomeDetailVm, dialog).load()
            }
        }
    }

    /** 过滤学生名称  */
    fun filterStudents(searchName: String) {
        // An empty query restores the full student list of the last loaded class.
        if (searchName.isNullOrEmpty()) {
            // If no class has been loaded yet, grade has no value and neither branch posts
            // anything.
            _grade.value?.let {
                _studentsList.postValue(it.students)
            }
        } else {
            _grade.value?.let { data ->
                val result = mutableListOf<StudentsEntity>()
                data.students.forEach {
                    // The match is a case-sensitive substring test, so "Li" keeps "Lily" but drops
                    // "lily".
                    if (it.name.contains(searchName)) {
                        result.add(it)
                    }
                }
                _studentsList.postValue(result.toList())
            }
        }
    }

    /** 加载基础信息  */
    fun loadHomeData(
        classId: String,
        refreshTeacher: Boolean = true,
        refreshStudent: Boolean = false,
        refreshFamily: Boolean = true,
        refreshUser: Boolean = true
    ) {
        // The four refresh flags go straight to queryClassMembers. Unlike the other three,
        // refreshStudent defaults to false.
        this.vmLaunch {
            val schoolClass = ApiHolder.getMrzyApi()
                .queryClassMembers(
                    classId, refreshTeacher, refreshStudent, refreshFamily, refreshUser
                ).data
            // 标记首尾项的布局类型
            schoolClass.students?.let {
                if (it.isNotEmpty()) {
                    it.indices.let { indices ->
                        it[indices.first].layoutType = -1
                        // With a single item, first and last are the same element, so that element
                        // ends up marked -2.
                        it[indices.last].layoutType = -2
                    }
                }
            }
            schoolClass.teachers?.let {
                if (it.isNotEmpty()) {
                    it.indices.let { indices ->
                        it[indices.first].layoutType = -1
                        it[indices.last].layoutType = -2
                    }
                }
            }
            studentCount.set(schoolClass.students.size)
            teacherCount.set(schoolClass.teachers.size)
            _grade.postValue(schoolClass)
            // Passes the classId argument, not the property, so classIdLive reflects the class
            // that was just loaded. The text counts are set by updateCounts, while the integer
            // counts are set just above.
            updateCounts(classId, schoolClass)
        }
    }

    /** 孩子用户操作*/
    val studentActionList = arrayListOf(
        LayoutOptions(width = R.string.textCallPhone, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textSendMessage, height = R.color.blue_28A9FC, size = 16),
        LayoutOptions(width = R.string.textReportUser, height = R.color.blue_28A9FC, size = 16)
    )

    /** 孩子单独管理事件  */
    class RemoveStudentCallback(
        private val vm: GradeHomeDetailVm,
        private val fragment: GradeFragment,
        private val studentFunctionDialog: StudentFunctionDialog
    ) : Function2<FamilyMemberDialog, StudentFamilyUser, Unit> {
        // Removes the chosen family user by openId. Only on success does it reload the class using
        // the view model's classId property, show a toast and close both the family dialog and the
        // student dialog. A failed call leaves both dialogs open.
        override fun invoke(familyMemberDialog: FamilyMemberDialog, userInfo: StudentFamilyUser) {
            vm.run {
                vm.vmLaunch {
                    ApiHolder.getPortalApi()
                        .quitClass(userInfo.openId).onSuccess {
                            vm.loadHomeData(classId)
                            fragment.context.showToastText("移除成功")
                            familyMemberDialog.dismiss()
                            studentFunctionDialog.dismiss()
                        }
                }
            }
        }
    }

    /** 呼叫电话事件  */
    class DialPhoneCallback(private val fragment: GradeFragment) :
        Function2<FamilyMemberDialog, StudentFamilyUser, Unit> {
        override fun invoke(familyMemberDialog: FamilyMemberDialog, userInfo: StudentFamilyUser) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself. The family dialog stays open.
            fragment.startActivity(Intent(Intent.ACTION_DIAL).also {
                it.data = Uri.parse("tel:${userInfo.userPhone}")
            })
        }
    }

    private inner class StudentMenuListener(
        private val fragment: GradeFragment,private val student: UserBaseEntity
    ) : Function2<Int, StudentFunctionDialog, Unit> {
        /**
         * Dispatches on the string resource of the chosen menu item. An id that is not listed here
         * does nothing.
         */
        override fun invoke(textRes: Int, parentDialog: StudentFunctionDialog) {
            when (textRes) {
                R.string.textCallPhone -> {
                    // The student dialog closes before the family list opens, so only the dial
                    // list remains on screen.
                    parentDialog.dismiss()
                    FamilyMemberDialog(
                        "拨打电话", false, fragment.requireContext(), DialPhoneCallback(fragment)
                    ).showMembers(student as StudentsEntity)
                }

                // The student dialog stays open here. It is handed to the remove callback, which
                // closes it after a successful removal.
                R.string.textFamilyManage -> {
                    FamilyMemberDialog(
                        "家庭管理", true, fragment.requireContext(),
                        RemoveStudentCallback(this@GradeHomeDetailVm, fragment, parentDialog)
                    ).showMembers(student as StudentsEntity)
                }

                R.string.textModifyName -> {
                    DeviceNameDialog(titleResId = R.string.textModifyName,
                        initialValue = (student as StudentsEntity).name,
                        devicesName = { remark, dialog ->
                            vmLaunch {
                                // The new name is sent for every linked family user in one
                                // request. For example, users with openIds a1 and b2 give "a1,b2".
                                val pUserOpenId =
                                    student.users.map { it.openId }.joinToString(",")

                                val result =
                                    ApiHolder.getPortalApi().updateUserRealName(pUserOpenId, remark)
                                // Only success closes the dialogs and reloads the class. On
                                // failure both stay open with the old name shown.
                                result.onSuccess {
                                    dialog.dismiss()
                                    loadHomeData(classId)
                                    fragment.context?.showToastRes(R.string.textModifySuccess)
                                    parentDialog.dismiss()
                                }
                            }
                        }).show(fragment.parentFragmentManager)
                }

                R.string.textRemoveStudent -> {
                    parentDialog.dismiss()
                    TipDialogHolder(
                        fragment.requireContext(),
                        fragment.context?.getString(R.string.textTipRemoveStudentFamily) ?: ""
                    ) {
                        // Only choice 0 from the tip dialog goes on to the removal request.
                        if (it == 0) {
                            vmLaunch {
                                val studentId = (student as StudentsEntity).studentId
                                // This local classId comes from the student and shadows the
                                // property, so the reload below loads the student's own class.
                                val classId = student.classId

                                val result = ApiHolder.getPortalApi().quitClassByStudentIds(studentId, classId)
                                result.onSuccess {
                                    fragment.context.showToastText("移除成功")
                                    loadHomeData(classId)
                                    parentDialog.dismiss()
                                }
                            }
                        }

                    }.show()
                }

                R.string.textReport -> {
                    // Both the report action and the message action use the first linked family
                    // user of the student.
                    SecondActivity.startClassReport(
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

                // The input is limited to four characters. It starts with the current userNum, or
                // empty when the student has none.
                R.string.textSetStudentCode -> {
                    //设置短号
                    DeviceNameDialog(titleResId = R.string.textSetStudentCode,
                        initialValue = (student as StudentsEntity).userNum?.toString() ?: "",
                        inputType = 0,
                        maxLength = 4,
                        devicesName = { remark, dialog ->
                            if (remark.isEmpty()) {
                                // An empty entry shows a toast and keeps the input dialog open for
                                // another try, without sending any request.
                                fragment.context.showToastText("请输入有效的短号")
                            } else {
                                vmLaunch {
                                    val json = ApiHolder.getPortalApi().updateStudentNum(
                                        student.studentId,
                                        parseDigits(fragment.context, remark)
                                    )
                                    json.onSuccess {
                                        loadHomeData(classId)
                                        fragment.context.showToastText("设置成功")
                                        dialog.dismiss()
                                        parentDialog.dismiss()
                                    }
                                }
                            }
                        }).show(fragment.parentFragmentManager)
                }
            }
        }
    }

    /**
     * Handles choices from the teacher action sheet. Depending on the permission result, that
     * sheet holds either the teacher management items together with the call, message and report
     * items, or only those last three. Calling and messaging use the entity's own phone number and
     * openId directly, with no family member list in between.
     */
    internal class MemberActionHandler(private val fragment: GradeFragment, private val entity: UserBaseEntity, private val vm: GradeHomeDetailVm) : (Int) -> Unit {
        override fun invoke(it: Int) {
            when(it) {
                R.string.textSendMessage -> MessageActivity.start(fragment.requireContext(), MessageUser(entity.openId, entity.userRealName, entity.userAvatar))
                R.string.textCallPhone -> fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ entity.userPhone)))
                // Renaming is handed to UpdateDeviceDialogCallback, and the dialog opens with the
                // current real name filled in.
                R.string.textModifyName ->
                    DeviceNameDialog(
                        titleResId = R.string.textModifyName,
                        initialValue = entity.userRealName,
                        devicesName = UpdateDeviceDialogCallback(vm, entity, fragment)
                    ).show(fragment.parentFragmentManager)
                // Removing a teacher, setting a grade manager and cancelling a grade manager each
                // run their action object inside a vmLaunch coroutine instead of on the click
                // thread.
                R.string.textRemoveTeacher -> {
                    vm.vmLaunch {
                        RemoveMemberAction(entity, vm, fragment)()
                    }
                }
                R.string.textSetGradeManager -> {
                    vm.vmLaunch {
                        // The callback checks the class permission before it sends the request.
                        SetAdminDialogCallback(vm, entity, fragment)()
                    }
                }
                R.string.textCancelGradeManager -> {
                    vm.vmLaunch {
                        CancelAdminAction(entity, vm, fragment)()
                    }
                }
                R.string.textReportUser -> {
                    SecondActivity.startClassReport(context=fragment.requireContext(), openId = entity.openId, userName = entity.userRealName);
                }
            }
        }
    }
}
