/*
 * Data holder for one user's profile fields; being a data class it gets value equality and copy().
 */
package com.obvario.mrzy.common_ui.message.entity

data class User(
    val openId: String,
    val userRealName: String,
    val userAvatar: String,
    val userPhone: String,
    val unionId: String,
    val userSubject: String,
    val familyType: Int,
    val userType: Int,
    val mrid: Int,
    val school: String
)
