package com.obvario.smartIot.model

import y8.c_2

/**
 * Both capability flags start false and are only set after construction.
 */
open class BaseDevicesInfo(
    @c_2("name") val name: String = "",
    @c_2("uuid") val uuid: String = "",
    var isCanScan:Boolean = false ,
    var isCanPrint:Boolean = false
) {
}
