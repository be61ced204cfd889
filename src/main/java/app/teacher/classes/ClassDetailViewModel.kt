/*
 * Builds the member roster of the signed-in user's first class. loadCurrentGrade fetches the
 * members and turns teachers, single students and groups of students sharing a bindName into
 * ClassUserInfo rows. It publishes them through userListData, with teachers first. Before each
 * PinyinComparator sort, sortAndTagUsers gives every row a sort letter and a search key. The grade
 * and count fields are filled from the same response just before the list is published.
 */
package app.teacher.classes

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.bridge.GradeFormatter
import app.bridge.ServerErrorHandler
import app.classes.StudentClassDialog
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.entity.CardInfo
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import layout.LayoutOptions
import pinyin.PinyinComparator
import pinyin.PinyinUtil
import java.util.Locale

class ClassDetailViewModel : ServerErrorHandler() {

    /**
     * Holds two entries, send message and report; reportMenuItems keeps only the report entry,
     * with the same values.
     */
    val menuItems = arrayListOf(
        LayoutOptions( width = R.string.textSendMessage, height = R.color.blue_28A9FC, size = 16 ),
        LayoutOptions( width = R.string.textReport      , height = R.color.blue_28A9FC, size = 16 )
    )
    val reportMenuItems = arrayListOf(
        LayoutOptions( width = R.string.textReport      , height = R.color.blue_28A9FC, size = 16 )
    )

    /**
     * These fields are filled only by loadCurrentGrade and stay unset until it loads.
     */
    val userCountText = ObservableField<String>()
    val teacherCountText = ObservableField<String>()
    val gradeName = ObservableField<String>()
    val studentCountText = ObservableField<String>()
    val inStudentCountText = ObservableField<String>()
    /**
     * Only this class writes the list; views observe the read-only userListData. A null value
     * means the user has no class.
     */
    private val userList = MutableLiveData<List<ClassUserInfo>>()
    val userListData: LiveData<List<ClassUserInfo>>
        get() = userList

    /** 为 ClassUserInfo 列表生成拼音排序字段 */
    fun sortAndTagUsers(data: List<ClassUserInfo>): List<ClassUserInfo> {
        // Tags each user in place and returns the same objects in a new list, in input order; the
        // caller does the sorting.
        val result = mutableListOf<ClassUserInfo>()
        data.forEach { user ->
            val pinyinList = PinyinUtil.spell(user.username)
            var letters = "#"
            if (!pinyinList.isNullOrEmpty()) {
                // Takes the first letter of the first pinyin entry and upper-cases it, so zhang
                // gives Z. Anything outside A to Z, such as a digit, falls back to #, as does a
                // name with no pinyin.
                letters = pinyinList[0].substring(0, 1).uppercase(Locale.getDefault())
                if (!letters.matches(Regex("[A-Z]"))) letters = "#"
            }
            user.mSortLetters = letters
            // Keeps the whole pinyin list as the search key, or null when spell returned null.
            user.mFuzzySearchKey = pinyinList?.toMutableList()
            result.add(user)
        }
        return result
    }

    /** 加载当前班级成员（老师/学生） */
    fun loadCurrentGrade() {
        vmLaunch {
            // Without a signed-in user the method stops and leaves the list and the counts as they
            // were.
            val info = UserSessionHolder.getInstance().user ?: return@vmLaunch
            val currentClass = info.aClasses
            // For a user with no class, the list becomes null while the count fields keep their
            // old text.
            if (currentClass.isNullOrEmpty()) {
                userList.value = null
                return@vmLaunch
            }

            val api = ApiHolder.getMrzyApi()
            // Only the session's first class is loaded.
            val values = api.getClassMembersById(currentClass[0].classId)
                .data

            gradeName.set(info.aClasses!![0].gradeName)
            val currentClassId = values.classId

            // 教师
            val teachers: MutableList<ClassUserInfo> = mutableListOf()
            values.teachers.forEach { teacher ->
                val viceAdmin = teacher.admins.classIds.contains(currentClassId)
                // userSubject is lowered by one before the lookup, so subject 1 maps to index 0.
                val icon = GradeFormatter.getSubjectIcon(teacher.userSubject.toInt() - 1)
                teachers.add(
                    ClassUserInfo(
                        teacher.userRealName,
                        null,
                        listOf(teacher.userAvatar),
                        viceAdmin,
                        icon.first,
                        icon.second,
                        true,
                        teacher.openId,
                        teacher.userPhone,
                        null
                    )
                )
            }

            // 老师按拼音排序
            val sortedTeachers = sortAndTagUsers(teachers).toMutableList().apply {
                // Tagging runs before sorting, so each teacher already carries a sort letter.
                sortWith(PinyinComparator())
            }


            // 学生：单个 + 家庭（多个）
            val studentList: MutableList<ClassUserInfo> = mutableListOf()

            // 单个学生
            values.students
                .filter { it.bindName.isEmpty() }
                .forEach { student ->
                    studentList.add(
                        ClassUserInfo(
                            student.userRealName,
                            student.userNum,
                            listOf(student.userAvatar),
                            false,
                            GradeFormatter.getFamilyName(student.familyType.toInt()),
                            R.drawable.shape_info_tag_color1,
                            false,
                            student.openId,
                            student.userPhone,
                            null
                        )
                    )
                }

            // 家庭（同 bindName）
            values.students
                .filter { it.bindName.isNotEmpty() }
                .groupBy { it.bindName }
                .forEach { (bindName, group) ->
                    if (group.isNotEmpty()) {
                        // A bindName held by only one student gives a plain student row, the same
                        // as an unbound student.
                        if (group.size < 2) {
                            studentList.add(
                                ClassUserInfo(
                                    group[0].userRealName,
                                    group[0].userNum,
                                    listOf(group[0].userAvatar),
                                    false,
                                    GradeFormatter.getFamilyName(group[0].familyType.toInt()),
                                    R.drawable.shape_info_tag_color1,
                                    false,
                                    group[0].openId,
                                    group[0].userPhone,
                                    null
                                )
                            )
                        } else {
                            // Family members are tagged and sorted on their own, so the family row
                            // lists them in pinyin order.
                            val subItems = sortAndTagUsers(group.map {
                                ClassUserInfo(
                                    it.userRealName,
                                    it.userNum,
                                    listOf(it.userAvatar),
                                    false,
                                    GradeFormatter.getFamilyName(it.familyType.toInt()),
                                    R.drawable.shape_info_tag_color1,
                                    false,
                                    it.openId,
                                    it.userPhone,
                                    null
                                )
                            }).toMutableList().apply { sortWith(PinyinComparator()) }

                            // One row stands for the whole family. It is titled by bindName, uses
                            // the first sorted member's number, shows one avatar per member and
                            // holds the members as children. Its openId and phone are empty. Three
                            // students bound as X give one X row with three avatars.
                            studentList.add(
                                ClassUserInfo(
                                    bindName,
                                    subItems[0].userNum,
                                    subItems.map { it.avatar[0] },
                                    false,
                                    "家庭",
                                    R.drawable.shape_info_tag_color1,
                                    false,
                                    "",
                                    "",
                                    subItems.toList()
                                )
                            )
                        }
                    }
                }

            // Singles and families are sorted together, so each family row is placed by its
            // bindName.
            val sortedStudents = sortAndTagUsers(studentList).toMutableList().apply {
                sortWith(PinyinComparator())
            }
            // Students go after all teachers, so teachers always come first.
            sortedTeachers.addAll(sortedStudents)

            // 统计
            val totalTeachers = values.teachers.size
            // Counts every student record, so each family member counts separately.
            val totalMembers = values.students.size + totalTeachers
            val totalClasses = values.classCnt
            // Counts the non-teacher rows, where a family counts as one. With 2 teachers and 5
            // students, 3 of them sharing one bindName, totalMembers is 7 and this value is 3.
            val total = sortedTeachers.filter { !it.isTeacher }.size
            val cardInfo = CardInfo(totalMembers, totalTeachers, totalClasses, total)

            userCountText.set(cardInfo.userCount.toString())
            studentCountText.set(cardInfo.studentCount.toString())
            teacherCountText.set(totalTeachers.toString())
            inStudentCountText.set(cardInfo.inStudentCount.toString())

            // The list is published last, after the grade and the counts are set.
            userList.value = sortedTeachers
        }
    }

    fun openClassDetail(ctx: android.content.Context) {
        // Does nothing when there is no user or class; the first class id is converted with toInt.
        UserSessionHolder.getInstance().user?.aClasses?.takeIf { it.isNotEmpty() }?.let {
            SecondActivity.startBelreBex(
                ctx, it[0].classId.toInt(), it[0].gradeName
            )
        }
    }

    fun openClassMembers(ctx: android.content.Context) {
        // Uses the same guard as openClassDetail and passes only the first class's id.
        UserSessionHolder.getInstance().user?.aClasses?.takeIf { it.isNotEmpty() }?.let {
            SecondActivity.startClassFile(ctx, it[0].classId.toInt())
        }
    }


    fun showReportDialog(ctx: android.content.Context) {
        // A new dialog is built on each call.
        StudentClassDialog(ctx).show()
    }
}
