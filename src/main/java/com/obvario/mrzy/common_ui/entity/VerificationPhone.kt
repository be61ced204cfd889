/*
 * Gson-mapped phone check, where JSON key "merged" fills isRight.
 */
package com.obvario.mrzy.common_ui.entity

import com.google.gson.annotations.SerializedName

class VerificationPhone(@SerializedName("phone") val phone: String, @SerializedName("merged") val isRight: Boolean)
