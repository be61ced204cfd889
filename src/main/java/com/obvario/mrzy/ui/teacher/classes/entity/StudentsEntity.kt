/*
 * Gson target for one student in a class roster, with the family users linked to that student and
 * an admins record. Both computed properties read the first entry of users, so the order of that
 * list decides which avatar and mrid are shown.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import com.obvario.mrzy.common_ui.entity.UserBaseEntity
import com.obvario.mrzy.common_ui.login.entity.AdminsEntity
import com.google.gson.annotations.SerializedName

class StudentsEntity(@SerializedName("name")
                     val name: String,
                     @SerializedName("avatar")
                     val avatar: String? = null,
                     @SerializedName("studentId")
                     val studentId: String,
                     @SerializedName("sids")
                     val sids: ArrayList<String>,
                     @SerializedName("classId")
                     val classId: String,
                     @SerializedName("userCount")
                     val userCount: Int? = null,
                     @SerializedName("userNum")
                     val userNum: Int? = null,
                     @SerializedName("users")
                     val users: ArrayList<StudentFamilyUser>,
                     @SerializedName("admins")
                     val admins: AdminsEntity
) : UserBaseEntity() {
    /**
     * Uses the first family user's avatar, not the student's own avatar field. An empty users list
     * gives "", and so does a first user whose userAvatar is null.
     */
    val avatarUrl: String
        get() = if (users.isNotEmpty()) {
            users[0].userAvatar ?: ""
        } else ""

    /**
     * Takes mrid from the first family user only. An empty users list yields "" instead of
     * throwing.
     */
    val mridNum: String
        get() = if (users.isNotEmpty()) {
            users[0].mrid
        } else ""
}
