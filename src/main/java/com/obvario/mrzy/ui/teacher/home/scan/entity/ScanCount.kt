/*
 * Gson-mapped scan count added to the shared usage statistic fields.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

import com.google.gson.annotations.SerializedName

class ScanCount(
    @SerializedName("scanCount")
    var scanCount: Int = 0
) : UseStatisticEntity()
