/*
 * Describes one file record tied to a class. Reassigning the mutable name changes equals and
 * hashCode, so avoid renaming instances stored in hashed sets or maps.
 */
package com.obvario.mrzy.common_ui.entity

data class TeacherClassFile(
    val classId: Int,
    val fileId: Int,
    val subject: Int,
    val time: String,
    val openId: String,
    val userRealName: String,
    val userAvatar: String,
    val id: Int,
    val fileUrl: String,
    var name: String,
    val size: Long,
    val type: String,
    val courseware: Int
)
