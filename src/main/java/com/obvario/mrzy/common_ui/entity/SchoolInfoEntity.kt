/*
 * Read by Gson, which maps each JSON key named in @SerializedName onto the property of the same
 * name.
 */
package com.obvario.mrzy.common_ui.entity

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so two instances are never equal by value, and Gson can leave these non-null
 * strings null when a key is absent.
 */
class SchoolInfoEntity(

    @SerializedName("schoolId")
    val schoolId: String,

    @SerializedName("schoolName")
    val schoolName: String,

    @SerializedName("schoolUrl")
    val schoolUrl: String,

    @SerializedName("province")
    val province: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("county")
    val county: String,

    @SerializedName("date")
    val date: String,
)
