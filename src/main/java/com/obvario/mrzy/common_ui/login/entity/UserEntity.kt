/*
 * Holds a user's profile, including the school and the list of classes. It is parsed by Gson,
 * stored with LitePal and passed around as Serializable. Derived properties interpret userType and
 * collect each UserClassEntity's own gradeName.
 */
package com.obvario.mrzy.common_ui.login.entity

import java.io.Serializable
import org.litepal.crud.LitePalSupport
import com.google.gson.annotations.SerializedName

class UserEntity(
    @SerializedName("openId")
    val openId: String = "",
    @SerializedName("userRealName")
    var userRealName: String? = null,
    @SerializedName("userAvatar")
    var userAvatar: String? = null,
    @SerializedName("userPhone")
    val userPhone: String? = null,
    @SerializedName("unionId")
    val unionId: String? = null,
    @SerializedName("userSubject")
    var userSubject: Int,
    @SerializedName("familyType")
    val familyType: Int,
    @SerializedName("userType")
    val userType: Int,
    @SerializedName("mrid")
    val mrid: Long? = 0,
    @SerializedName("school")
    var schoolEntity: UserSchoolEntity? = null,
    @SerializedName("groups")
    var aClasses: ArrayList<UserClassEntity>? = null,
    @SerializedName("operator")
    val operator: Boolean,
    @SerializedName("appName")
    val appName: String,
    @SerializedName("platform")
    val platform: Int? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("system")
    val system: String? = null,
    @SerializedName("wxVersion")
    val wxVersion: String? = null,
    @SerializedName("userNum")
    val userNum: String? = null,
    @SerializedName("userIdentity")
    val userIdentity: String? = null,
    @SerializedName("pinCode")
    val pinCode: String? = null,
    var visible: Boolean = false

) : LitePalSupport(), Serializable {

    /**
     * Only userType 1 counts as a student; any other value gives false.
     */
    val isStudent:Boolean
        get() {
            return userType == 1
        }

    /**
     * A null or empty class list gives a one-element array holding an empty string rather than
     * null. Otherwise the array has one name per class in list order, e.g. two classes give two
     * names.
     */
    val gradeName: Array<String>?
        get() = if (aClasses.isNullOrEmpty())
            arrayOf("") else aClasses?.map { it -> it.gradeName }?.toTypedArray()
}
