/*
 * Loads a class's members from the Mrzy API and turns the students into ClassUserInfo rows for a
 * flow collector, emitting null if the request fails.
 */
package classes.repository

import api.ApiHolder
import app.bridge.GradeFormatter
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * One list is built and emitted only after every student is mapped, so an empty student list emits
 * an empty list rather than null; familyType goes through toInt before GradeFormatter turns it
 * into a family name.
 */
suspend fun collectClassStudents(
    collector: FlowCollector<List<ClassUserInfo>?>,
    classesId: Int,
) {
    // Only students are mapped, in server order, each with isAdmin false and one shared tag
    // drawable.
    ApiHolder.getMrzyApi().getClassMembers(classesId).handle(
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
                        listOf(student.userAvatar),
                        isAdmin = false,
                        GradeFormatter.getFamilyName(student.familyType.toInt()),
                        R.drawable.shape_info_tag_color1,
                        false,
                        openId = student.openId,
                        phone = student.userPhone
                    )
                )
            }
            collector.emit(members)
        }
    )
}
