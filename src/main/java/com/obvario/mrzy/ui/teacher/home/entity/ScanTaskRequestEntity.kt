/*
 * Bundles a template id, image entries, class id and school id under the shown JSON keys.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * classId is 0 unless a caller passes one.
 */
data class ScanTaskRequestEntity (
    @SerializedName("templateId")
    val templateId: Int,
    @SerializedName("images")
    val images: ArrayList<ImageUrlEntity>,

    @SerializedName("classId")
    val classId: Int = 0,

    @SerializedName("schoolId")
    val schoolId: Int,

)
