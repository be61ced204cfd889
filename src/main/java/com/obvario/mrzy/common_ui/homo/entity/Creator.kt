/*
 * Immutable record of fifteen fields, compared field by field; groups, school, unionId and userNum
 * are typed Any, so nothing checks their contents at compile time.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Creator(
    val familyType: Int,
    val groups: List<Any>,
    val mrid: Int,
    val openId: String,
    val operator: Boolean,
    val school: Any,
    val unionId: Any,
    val userAvatar: String,
    val userExist: Int,
    val userIdentity: String,
    val userNum: Any,
    val userPhone: String,
    val userRealName: String,
    val userSubject: String,
    val userType: Int
)
