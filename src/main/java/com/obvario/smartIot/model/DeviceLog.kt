/*
 * One device log entry holding raw content text beside an optional typed Content.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

data class DeviceLog(
    @SerializedName("id") val id: Int,
    @SerializedName("log") val log: String?,
    @SerializedName("time") val time: String,
    @SerializedName("typeId") val typeId: String,
    @SerializedName("content") val content: String? = null,
    var contentResult: Content? = null
) {

}
