/*
 * Device-list update request that serializes itself to JSON.
 */
package com.obvario.smartIot.model

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class UpdateDeviceListReq(
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("token") val token: String,
) {

    fun getJson(): String {
        val jsonConverter = Gson()
        return jsonConverter.toJson(this)
    }
}
