/*
 * Request body that wraps a scan task. Brand is optional, and platform is "android" unless the
 * constructor sets another value.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

data class ExamScanAnalyzerRequestEntity(
    @SerializedName("scanTask")
    val scanTask: ScanTaskRequestEntity,

    @SerializedName("brand")
    val brand: String? = null,

    @SerializedName("platform")
    val platform: String = "android",

    @SerializedName("device")
    val device: String = ""
)
