package com.obvario.mrzy.common_ui.login.entity

import org.litepal.crud.LitePalSupport
import y8.c_2
import java.io.Serializable

/**
 * Persisted through LitePal and Serializable so it can be passed in an Intent; the school code,
 * level, id, name, url and type have no defaults and must always be supplied.
 */
class UserSchoolEntity(
    @c_2(value = "city")
    val city: String? = null,
    @c_2(value = "county")
    val county: String? = null,
    @c_2(value = "openId")
    val openId: String? = null,
    @c_2(value = "password")
    val password: String? = null,
    @c_2(value = "place")
    val place: String? = null,
    @c_2(value = "province")
    val province: String? = null,
    @c_2(value = "remark")
    val remark: String? = null,
    @c_2(value = "schoolCnt")
    val schoolCnt: String? = null,
    @c_2(value = "schoolCode")
    val schoolCode: Int,
    @c_2(value = "schoolLevel")
    val schoolLevel: Int,
    @c_2(value = "schoolId")
    val schoolId: String,
    @c_2(value = "schoolName")
    val schoolName: String,
    @c_2(value = "schoolUrl")
    val schoolUrl: String,
    @c_2(value = "schoolType")
    val schoolType: Int,

    val mrId: Long? = 0
) : LitePalSupport(), Serializable
