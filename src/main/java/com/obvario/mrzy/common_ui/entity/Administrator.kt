package com.obvario.mrzy.common_ui.entity

/**
 * 管理员
 */
data class Administrator(
    val familyType: Int,
    val mrid: Int,
    val openId: String,
    val userAvatar: String,
    val userPhone: String,
    val userRealName: String,
    val userSubject: String,
    val userType: String,
)
