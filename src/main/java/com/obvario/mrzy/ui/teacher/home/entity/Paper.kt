/*
 * Holds one scanned sheet as Gson maps it from JSON, each property bound to its @SerializedName
 * key, with a nested ScanStudent for the matched student.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * Of the twelve properties only totalScore and student are nullable. Gson fills fields without
 * Kotlin null checks, so a missing key can still leave a non-null one null.
 */
data class Paper(

    @SerializedName("createdAt")
    val createdAt: Long,

    @SerializedName("id")
    val id: Int,

    @SerializedName("imgUrls")
    val imgUrls: List<String>,

    @SerializedName("message")
    val message: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("notFound")
    val notFound: Boolean,

    @SerializedName("paperNum")
    val paperNum: Int,

    @SerializedName("schoolId")
    val schoolId: Int,

    @SerializedName("totalScore")
    val totalScore: String?,

    @SerializedName("state")
    val state: String,

    @SerializedName("student")
    val student: ScanStudent?,

    @SerializedName("templateId")
    val templateId: Int,
)
