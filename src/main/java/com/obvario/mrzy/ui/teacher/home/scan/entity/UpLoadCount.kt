/*
 * Gson-mapped upload statistics that add scan, upload and remaining-container counts on top of the
 * shared usage fields.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

import com.google.gson.annotations.SerializedName

class UpLoadCount(
    @SerializedName("scanCount")
    var scanCount: Int = 0,
    @SerializedName("uploadCount")
    var uploadCount: Int = 0,
    @SerializedName("containerRemain")
    var containerRemain: Int = 0
) : UseStatisticEntity()
