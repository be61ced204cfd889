package com.obvario.mrzy.common_ui.entity

import y8.c_2

/**
 * Open so that other entities can extend these shared user fields.
 */
open class UserBaseEntity {
    @c_2("openId")
    val openId: String = ""

    @c_2("userRealName")
    val userRealName: String = ""

    @c_2("userPhone")
    val userPhone: String = ""

    @c_2("userAvatar")
    val userAvatar: String? = null

    @c_2("userType")
    val userType = 0

    @c_2("mrid")
    val mrid: String = ""

    @c_2("familyType")
    val familyType: Int = 0

    /** 选中状态 */
    var isCheck = false

    @c_2("userSubject")
    val userSubject: String? = null

    /**
     * Like isCheck, this has no c_2 name and holds local state only.
     */
    var layoutType: Int? = 0
}
