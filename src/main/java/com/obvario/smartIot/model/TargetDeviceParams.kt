/*
 * Gson model of scan settings: duplex, color, resolution and paper size.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

class TargetDeviceParams(
    @SerializedName("duplex") val duplex: Boolean,
    @SerializedName("resolution") val resolution: Int,
    @SerializedName("size") val size: String,
    @SerializedName("color") val color: Boolean,
)
