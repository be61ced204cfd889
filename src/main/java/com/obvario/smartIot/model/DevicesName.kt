/*
 * Base class holding a mutable deviceName, which DeviceItem and Equipment extend.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

open class DevicesName(
    @SerializedName("deviceName") var deviceName: String = ""
) {
}
