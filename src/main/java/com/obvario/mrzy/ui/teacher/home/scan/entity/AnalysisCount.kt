/*
 * Gson-mapped analysis statistics that add upload, analysis and remaining-container counts to the
 * shared UseStatisticEntity fields.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

import com.google.gson.annotations.SerializedName

class AnalysisCount(
    @SerializedName("uploadCount")
    var uploadCount: Int = 0,
    @SerializedName("analysisCount")
    var analysisCount: Int = 0,
    @SerializedName("containerRemain")
    var containerRemain: Int = 0
) : UseStatisticEntity()
