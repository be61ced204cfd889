package com.obvario.smartIot.model

import y8.c_2

/**
 * logId has no default and must always be supplied; the other fields fall back to empty text, 0 or
 * false, and scanType to CARD.
 */
class Content(
    @c_2("logId") val logId:Int,
    @c_2("reason") val reason: String = "",
    @c_2("scanFinish") val scanFinish:Boolean = false,
    @c_2("scanCount") val scanCount:Int = 0,
    @c_2("uploadCount") val uploadCount:Int = 0,
    @c_2("size") val size:String = "",
    @c_2("scanType") val scanType:String = "CARD",
    @c_2("templateId") val templateId:Int = 0,
    @c_2("classId") val classId:Int = 0,
    @c_2("uploadFailCount") val uploadFailCount:Int = 0,
    @c_2("schoolId") val schoolId:Int = 0,
    @c_2("color") val color:Boolean = false,
    @c_2("duplex") val duplex:Boolean = false,
    @c_2("scanTime") val scanTime:String = "",
    @c_2("endTime") val endTime:String = "",
    @c_2("scannerName") val scannerName:String = "",
    @c_2("scannerUuid") val scannerUuid:String = ""
) {
}
