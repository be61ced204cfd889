package classes.repository

import ai.i_2
import api.ApiHolder
import app.bridge.GradeFormatter
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors emit null, while a class with no students emits an empty list, so collectors can tell the
 * two apart.
 */
suspend fun collectClassStudents(
    collector: FlowCollector<List<ClassUserInfo>?>,
    classesId: Int,
) {
    // Only students are mapped, in server order, each with isFamilyName false and one shared tag
    // drawable.
    ApiHolder.instance.getMrzyApi().getClassMembers(classesId).handle(
        onError = { _, _ ->
            collector.emit(null)
        },
        onSuccess = { classMembers ->
            val members = mutableListOf<ClassUserInfo>()
            classMembers.students.forEach { student ->
                members.add(
                    ClassUserInfo(
                        student.userRealName,
                        student.userNum,
                        i_2.b(student.userAvatar),
                        isFamilyName = false,
                        GradeFormatter.instance.getFamilyName(student.familyType.toInt()),
                        R.drawable.shape_info_tag_color1,
                        false,
                        openId = student.openId,
                        userPhone = student.userPhone
                    )
                )
            }
            collector.emit(members)
        }
    )
}
