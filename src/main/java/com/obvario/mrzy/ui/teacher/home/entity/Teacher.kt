/*
 * Gson model of a user account, with every field mutable and mapped by @SerializedName to the JSON
 * key of the same name.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null types with no defaults, so the constructor needs every value. Login and
 * registration times are held as strings, not numbers. Flags such as userExist, fwhFlag and ban
 * are plain Ints whose codes are not given here.
 */
class Teacher(
    @SerializedName("openId")
    var openId: String,
    @SerializedName("userName")
    var userName: String,
    @SerializedName("userGender")
    var userGender: Int,//	性别：1-男，0-女
    @SerializedName("userPhone")
    var userPhone: String,
    @SerializedName("userCity")
    var userCity: String,
    @SerializedName("userLoginTime")
    var userLoginTime: String,
    @SerializedName("userRegTime")
    var userRegTime: String,
    @SerializedName("userExist")
    var userExist: Int,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("userRealName")
    var userRealName: String,
    @SerializedName("userAvatar")
    var userAvatar: String,
    @SerializedName("userType")
    var userType: Int,//	用户类型：老师-1、家长-0、其它-2
    @SerializedName("userIdentity")
    var userIdentity: String,
    @SerializedName("userSubject")
    var userSubject: String,
    @SerializedName("noticeNum")
    var noticeNum: Int,
    @SerializedName("userAdmin")
    var userAdmin: Int,//班级管理员
    @SerializedName("userCreatAdmin")
    var userCreatAdmin: Int,
    @SerializedName("realOpenId")
    var realOpenId: String,
    @SerializedName("familyType")
    var familyType: Int,
    @SerializedName("fwhFlag")
    var fwhFlag: Int,
    @SerializedName("ban")
    var ban: Int,
    @SerializedName("mrid")
    var mrid: String,
)
