/*
 * Holds one teacher account record. Unlike Student, it has no studentId and needs a non-null
 * userSubject.
 */
package com.obvario.mrzy.common_ui.entity

data class Teacher(
    val admins: AdminsX,
    val familyType: String,
    val fwhFlag: String,
    val mrid: String,
    val openId: String,
    val userAvatar: String,
    val userPhone: String,
    val userRealName: String,
    val userSubject: String,
    val userType: String
)
