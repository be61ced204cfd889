/*
 * Base device identity: name and uuid from JSON, plus mutable scan and print flags.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

open class BaseDevicesInfo(
    @SerializedName("name") val name: String = "",
    @SerializedName("uuid") val uuid: String = "",
    var isCanScan:Boolean = false ,
    var isCanPrint:Boolean = false
) {
}
