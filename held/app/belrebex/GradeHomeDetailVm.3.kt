package app.belrebex

import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.bridge.ServerErrorHandler
import app.classes.FamilyMemberDialog
import app.classes.StudentFunctionDialog
import util.showToastText
import belrebex.GradeFragment
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.ui.teacher.classes.entity.GradeEntity
import com.obvario.mrzy.ui.teacher.classes.entity.StudentFamilyUser
import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity
import com.obvario.mrzy.ui.teacher.classes.entity.TeacherEntity
import dialog.ActionSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.LayoutOptions
import mironix.NetBaseModel

/**
 * Holds a class's member data, search results and count texts for the grade screen.
 */
class GradeHomeDetailVm : ServerErrorHandler() {
    private val _grade = MutableLiveData<GradeEntity>()
    val grade: LiveData<GradeEntity> get() = _grade
    val canManage = ObservableBoolean(true)
    val isLoading = ObservableBoolean(false)
    var classId: String = ""
    val teacherCount = ObservableInt()
    val studentCount = ObservableInt()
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

    fun checkClassPermission(callBack: suspend (result: Boolean) -> Unit) {
        NetBaseModel.vmLaunch(this) {
            val user = ApiHolder.instance.getMrzyApi()
                .getCurrentAdmin()
                .data
            // Management is allowed with either permission for this viewmodel's classId or
            // school-wide permission. The check reads the classId property, not a parameter.
            var action = user.isHasClassIdsPermission(classId) || user.isHasSchoolPermission
            callBack.invoke(action)
        }
    }

    fun updateCounts(classId: String, it: GradeEntity?) {
        NetBaseModel.vmLaunch(this) {
            // A null grade leaves the previous count texts untouched.
            if (it == null) return@vmLaunch
            val studentCount = it.students.size
            val teacherCount = it.teachers.size
            studentCountText.set(studentCount.toString())
            teacherCountText.set(teacherCount.toString())
            // The total is students plus teachers, for example 30 + 3 gives "33".
            totalCountText.set((studentCount + teacherCount).toString())
            _classIdLive.l(classId)
        }
    }

    fun onUserClick(fragment: GradeFragment, userInfo: UserBaseEntity) {
        // Other UserBaseEntity types get no dialog.
        if (userInfo is TeacherEntity) {
            showTeacherActions(fragment, userInfo)
        } else if (userInfo is StudentsEntity) {
            StudentFunctionDialog(
                fragment.requireContext(),
                userInfo.avatarUrl,
                userInfo.name,
                userInfo.userNum?.toString() ?: "0",
                userInfo.users.size.toString(),
                StudentMenuListener(fragment, userInfo, this)
            ).show()
        }
    }

    /** 老师用户管理操作*/
    private val teacherActionList = arrayListOf(
        LayoutOptions(textRes = R.string.textModifyName, textColor = R.color.blue_28A9FC, textSize = 16),
        LayoutOptions(textRes = R.string.textSetGradeManager, textColor = R.color.blue_28A9FC, textSize = 16),
        LayoutOptions(textRes = R.string.textCancelGradeManager, textColor = R.color.blue_28A9FC, textSize = 16),
        LayoutOptions(textRes = R.string.textRemoveTeacher, textColor = R.color.blue_28A9FC, textSize = 16)
    )

    fun showTeacherActions(fragment: GradeFragment, entity: UserBaseEntity) {
        val memberActionHandler = MemberActionHandler(fragment, entity, this)
        var dialog = ActionSheetDialog(
            fragment.requireContext(),
            listener = memberActionHandler
        )
        // The sheet is built with no actions first and filled once the permission check returns.
        // Without permission it is updated with an empty list, so no teacher action is offered.
        checkClassPermission { isPermission ->
            var actionList: ArrayList<LayoutOptions> = ArrayList()
            // The callback runs inside the network coroutine, so the dialog update is switched to
            // the main thread.
            withContext(Dispatchers.Main) {
                if (isPermission) {
                    actionList.addAll(teacherActionList)
                }
                dialog.update(actionList)
            }
        }
    }

    /** 过滤学生名称  */
    fun filterStudents(searchName: String) {
        // An empty query restores the full student list. If no grade has loaded yet, nothing is
        // posted.
        if (searchName.isNullOrEmpty()) {
            _grade.value?.let {
                _studentsList.l(it.students)
            }
        } else {
            _grade.value?.let { data ->
                val result = mutableListOf<StudentsEntity>()
                data.students.forEach {
                    // This is a case-sensitive substring match, and matches keep their original
                    // order.
                    if (it.name.contains(searchName)) {
                        result.add(it)
                    }
                }
                _studentsList.l(result.toList())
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
        NetBaseModel.vmLaunch(this) {
            val schoolClass = ApiHolder.instance.getMrzyApi()
                .queryClassMembers(
                    classId, refreshTeacher, refreshStudent, refreshFamily, refreshUser
                ).data
            // 标记首尾项的布局类型
            schoolClass.students?.let {
                if (it.isNotEmpty()) {
                    it.indices.let { indices ->
                        it[indices.first].layoutType = -1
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
            // The counts are set before the grade is published. The text counts are filled by a
            // separate coroutine in updateCounts.
            studentCount.set(schoolClass.students.size)
            teacherCount.set(schoolClass.teachers.size)
            _grade.l(schoolClass)
            updateCounts(classId, schoolClass)
        }
    }

    /** 孩子用户操作*/
    private val studentActionList = arrayListOf(
        LayoutOptions(textRes = R.string.textCallPhone, textColor = R.color.blue_28A9FC, textSize = 16),
        LayoutOptions(textRes = R.string.textSendMessage, textColor = R.color.blue_28A9FC, textSize = 16),
        LayoutOptions(textRes = R.string.textReportUser, textColor = R.color.blue_28A9FC, textSize = 16)
    )

    /** 孩子单独管理事件  */
    class RemoveStudentCallback(
        private val vm: GradeHomeDetailVm,
        private val fragment: GradeFragment,
        private val studentFunctionDialog: StudentFunctionDialog
    ) : Function2<FamilyMemberDialog, StudentFamilyUser, Unit> {
        override fun invoke(familyMemberDialog: FamilyMemberDialog, userInfo: StudentFamilyUser) {
            vm.run {
                NetBaseModel.vmLaunch(vm) {
                    ApiHolder.instance.getLuluApi()
                        .quitClass(userInfo.openId).onSuccess {
                            // Inside vm.run, classId here is the viewmodel's property. The dialogs
                            // close only when the removal succeeds.
                            vm.loadHomeData(classId)
                            showToastText(fragment.u(), "移除成功")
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
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call.
            fragment.startActivity(Intent(Intent.ACTION_DIAL).also {
                it.data = Uri.parse("tel:${userInfo.userPhone}")
            })
        }
    }
}
