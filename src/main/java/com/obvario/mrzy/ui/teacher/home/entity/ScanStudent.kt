/*
 * Describes a student matched to a scan as Gson maps it. Paper.student refers to it and may be
 * null.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * sids is a list of ints, while studentId and userNum are strings, following the JSON types.
 */
data class ScanStudent(
    @SerializedName("avatar")
    val avatar: String,

    @SerializedName("classId")
    val classId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("sids")
    val sids: List<Int>,

    @SerializedName("studentId")
    val studentId: String,

    @SerializedName("userCount")
    val userCount: Int,

    @SerializedName("userNum")
    val userNum: String
)
