/*
 * Passes device up as deviceName; equality uses equipmentName and device.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

data class Equipment(
    @SerializedName("equipmentName") val equipmentName:String,
    var device:String = ""
) :DevicesName(device){

}
