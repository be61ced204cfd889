/*
 * Response code and message; Gson reads msg or amsgttr, writes msg.
 */
package com.obvario.smartIot.model

import com.google.gson.annotations.SerializedName

open class BaseState(
    @SerializedName("code") val code:Int = 0,
    @SerializedName(value = "msg", alternate = ["amsgttr"]) val msg:String = ""
) {
}
