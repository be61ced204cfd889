package com.obvario.smartIot.model

import y8.c_2

class DeviceState(
    @c_2("success") val success: Boolean,
    @c_2("status") val status: String
) {
    /**
     * True only when success holds and status exactly equals ONLINE; any other status gives false.
     */
    fun isOnLine(): Boolean {
        return success && status == ON_LINE
    }

    companion object {
        const val OFF_LINE = "OFFLINE"
        const val ON_LINE = "ONLINE"
    }
}
