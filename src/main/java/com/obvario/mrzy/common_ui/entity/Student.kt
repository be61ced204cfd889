/*
 * Holds one student account record as immutable values; userSubject is the only field that may be
 * null.
 */
package com.obvario.mrzy.common_ui.entity

data class Student(
    val addTime: String,
    val admins: Admins,
    val bindName: String,
    val familyType: String,
    val fwhFlag: String,
    val mrid: String,
    val openId: String,
    val sid: String,
    val studentId: String,
    val userAvatar: String,
    val userNum: String,
    val userPhone: String,
    val userRealName: String,
    val userSubject: String?,
    val userType: String
)
