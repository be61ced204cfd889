/*
 * Device entry with optional remark and state, a required creation time, and a nullable device
 * list.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

class DeviceItem(
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("createdTime") val createdTime: String,
    var deviceList: ArrayList<BaseDevicesInfo>? = null
) : DevicesName() {
}
