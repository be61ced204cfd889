/*
 * Gson-mapped user record whose @SerializedName fields come from JSON, while isCheck and
 * layoutType carry local UI state.
 */
package com.obvario.mrzy.common_ui.entity

import com.google.gson.annotations.SerializedName

open class UserBaseEntity {
    @SerializedName("openId")
    val openId: String = ""

    @SerializedName("userRealName")
    val userRealName: String = ""

    @SerializedName("userPhone")
    val userPhone: String = ""

    @SerializedName("userAvatar")
    val userAvatar: String? = null

    /**
     * The type is inferred as Int from the default value.
     */
    @SerializedName("userType")
    val userType = 0

    @SerializedName("mrid")
    val mrid: String = ""

    @SerializedName("familyType")
    val familyType: Int = 0

    /** 选中状态 */
    var isCheck = false

    @SerializedName("userSubject")
    val userSubject: String? = null

    /**
     * Like isCheck, this has no @SerializedName and holds local state only.
     */
    var layoutType: Int? = 0
}
