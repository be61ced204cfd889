package com.obvario.smartIot.model

import y8.c_2

/**
 * deviceName is mutable and defaults to empty, so subclasses may pass nothing.
 */
open class DevicesName(
    @c_2("deviceName") var deviceName: String = ""
) {
}
