/*
 * Gson model of a scanner's duplex and color capability flags.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

data class ScannerAttribute(
    @SerializedName("duplex") val duplex: Boolean,
    @SerializedName("color") val color: Boolean
)
