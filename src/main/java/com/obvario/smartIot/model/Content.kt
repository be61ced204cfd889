/*
 * Typed details of one scan job, the type that DeviceLog.contentResult holds.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

/**
 * logId is the only parameter without a default, so Kotlin callers must always pass it.
 */
class Content(
    @SerializedName("logId") val logId:Int,
    @SerializedName("reason") val reason: String = "",
    @SerializedName("scanFinish") val scanFinish:Boolean = false,
    @SerializedName("scanCount") val scanCount:Int = 0,
    @SerializedName("uploadCount") val uploadCount:Int = 0,
    @SerializedName("size") val size:String = "",
    @SerializedName("scanType") val scanType:String = "CARD",
    @SerializedName("templateId") val templateId:Int = 0,
    @SerializedName("classId") val classId:Int = 0,
    @SerializedName("uploadFailCount") val uploadFailCount:Int = 0,
    @SerializedName("schoolId") val schoolId:Int = 0,
    @SerializedName("color") val color:Boolean = false,
    @SerializedName("duplex") val duplex:Boolean = false,
    @SerializedName("scanTime") val scanTime:String = "",
    @SerializedName("endTime") val endTime:String = "",
    @SerializedName("scannerName") val scannerName:String = "",
    @SerializedName("scannerUuid") val scannerUuid:String = ""
) {
}
