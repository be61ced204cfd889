package com.obvario.smartIot.model

import y8.c_2

/**
 * device seeds deviceName once; later changes to either one stay separate.
 */
data class Equipment(
    @c_2("equipmentName") val equipmentName:String,
    var device:String = ""
) :DevicesName(device){

}
