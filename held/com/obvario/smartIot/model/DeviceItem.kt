package com.obvario.smartIot.model

import y8.c_2

/**
 * createdTime must be supplied; deviceName comes from DevicesName and stays empty unless set.
 */
class DeviceItem(
    @c_2("remark") var remark: String? = null,
    @c_2("state") var state: String? = null,
    @c_2("createdTime") val createdTime: String,
    var deviceList: ArrayList<BaseDevicesInfo>? = null
) : DevicesName() {
}
