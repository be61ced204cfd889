/*
 * Online check that compares the status string with the ONLINE and OFFLINE constants.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

class DeviceState(
    @SerializedName("success") val success: Boolean,
    @SerializedName("status") val status: String
) {
    /**
     * This is true only if success is set and status equals "ONLINE" exactly, so "online" gives
     * false.
     */
    fun isOnLine(): Boolean {
        return success && status == ON_LINE
    }

    companion object {
        const val OFF_LINE = "OFFLINE"
        const val ON_LINE = "ONLINE"
    }
}
