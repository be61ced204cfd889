package com.obvario.mrzy.common_ui.login.entity

import java.io.Serializable
import org.litepal.crud.LitePalSupport
import com.google.gson.annotations.SerializedName as JsonKey

class UserEntity(
    @JsonKey("openId")
    val openId: String = "",
    @JsonKey("userRealName")
    var userRealName: String? = null,
    @JsonKey("userAvatar")
    var userAvatar: String? = null,
    @JsonKey("userPhone")
    val userPhone: String? = null,
    @JsonKey("unionId")
    val unionId: String? = null,
    @JsonKey("userSubject")
    var userSubject: Int,
    @JsonKey("familyType")
    val familyType: Int,
    @JsonKey("userType")
    val userType: Int,
    @JsonKey("mrid")
    val mrid: Long? = 0,
    @JsonKey("school")
    var schoolEntity: UserSchoolEntity? = null,
    @JsonKey("groups")
    var aClasses: ArrayList<UserClassEntity>? = null,
    @JsonKey("operator")
    val operator: Boolean,
    @JsonKey("appName")
    val appName: String,
    @JsonKey("platform")
    val platform: Int? = null,
    @JsonKey("brand")
    val brand: String? = null,
    @JsonKey("model")
    val model: String? = null,
    @JsonKey("system")
    val system: String? = null,
    @JsonKey("wxVersion")
    val wxVersion: String? = null,
    @JsonKey("userNum")
    val userNum: String? = null,
    @JsonKey("userIdentity")
    val userIdentity: String? = null,
    @JsonKey("pinCode")
    val pinCode: String? = null,
    var visible: Boolean = false

) : LitePalSupport(), Serializable {

    val isStudent:Boolean
        get() {
            // Only userType 1 counts as a student; all other values are false.
            return userType == 1
        }

    val gradeName: Array<String>?
        get() = if (aClasses.isNullOrEmpty())
            /**
             * Null or empty classes yield a single empty-string entry rather than an empty array.
             * Otherwise there is one name per class in list order.
             */
            arrayOf("") else aClasses?.map { it -> it.gradeName }?.toTypedArray()
}
