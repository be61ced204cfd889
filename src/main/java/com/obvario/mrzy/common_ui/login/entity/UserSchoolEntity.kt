/*
 * Holds one school record for a user, mapped from JSON by Gson through the serialized names,
 * stored locally through LitePal and marked Serializable so that it can be passed around as a
 * whole.
 */
package com.obvario.mrzy.common_ui.login.entity

import org.litepal.crud.LitePalSupport
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * City, county, openId, password, place, province, remark and schoolCnt may be absent and default
 * to null, but the school fields have no defaults and must be given. The unannotated mrId uses its
 * property name as its key and defaults to 0.
 */
class UserSchoolEntity(
    @SerializedName(value = "city")
    val city: String? = null,
    @SerializedName(value = "county")
    val county: String? = null,
    @SerializedName(value = "openId")
    val openId: String? = null,
    @SerializedName(value = "password")
    val password: String? = null,
    @SerializedName(value = "place")
    val place: String? = null,
    @SerializedName(value = "province")
    val province: String? = null,
    @SerializedName(value = "remark")
    val remark: String? = null,
    @SerializedName(value = "schoolCnt")
    val schoolCnt: String? = null,
    @SerializedName(value = "schoolCode")
    val schoolCode: Int,
    @SerializedName(value = "schoolLevel")
    val schoolLevel: Int,
    @SerializedName(value = "schoolId")
    val schoolId: String,
    @SerializedName(value = "schoolName")
    val schoolName: String,
    @SerializedName(value = "schoolUrl")
    val schoolUrl: String,
    @SerializedName(value = "schoolType")
    val schoolType: Int,

    val mrId: Long? = 0
) : LitePalSupport(), Serializable
