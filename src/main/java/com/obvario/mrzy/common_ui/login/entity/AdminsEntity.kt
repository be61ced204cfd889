/*
 * Holds an admin's permission lists, parsed by Gson and persistable through LitePal, and answers
 * whether a given id appears in them. The school check is the only one that reads global state: it
 * compares schoolIds with the school of the current user data held in CommentData.
 */
package com.obvario.mrzy.common_ui.login.entity

import app.viewmodel.CommentData
import model.TeacherAgent
import org.litepal.crud.LitePalSupport
import com.google.gson.annotations.SerializedName

class AdminsEntity(
    var openId: String,
    @SerializedName("schoolIds") val schoolIds: ArrayList<String>,
    @SerializedName("grades") val grades: LinkedHashMap<String, ArrayList<String>>,
    @SerializedName("classIds") val classIds: ArrayList<String>,
    @SerializedName("assistants") val assistants: LinkedHashMap<String, ArrayList<String>>,
    @SerializedName("teacherAgents") val teacherAgents: ArrayList<TeacherAgent>
) : LitePalSupport() {

    val isHasSchoolPermission: Boolean
        get() {
            // Throws if no user data is stored, so this getter needs that data to be set first.
            val entity = CommentData.get().userData.get()!!
            // Gives false when schoolIds is empty or the user has no school, e.g. schoolIds ["a"]
            // with a null schoolEntity gives false.
            return if (schoolIds.isEmpty() || entity.schoolEntity == null) false else schoolIds.contains(
                entity.schoolEntity?.schoolId
            )
        }

    fun isHasGradesPermission(studentId: String): Boolean {
        // Only the map keys are checked; the listed values are never consulted.
        return grades.isNotEmpty() && grades.containsKey(studentId)
    }

    fun isHasClassIdsPermission(classId: String): Boolean {
        return classIds.isNotEmpty() && classIds.contains(classId)
    }

    fun isHasAssistantsPermission(studentId: String): Boolean {
        return assistants.isNotEmpty() && assistants.containsKey(studentId)
    }

    fun isHasTeacherAgentsPermission(gradeId: String): Boolean {
        // Gives true if at least one agent has a matching gradeId, so duplicate agents for one
        // grade do no harm.
        return teacherAgents.isNotEmpty() && teacherAgents.any { it.gradeId == gradeId }
    }

}
