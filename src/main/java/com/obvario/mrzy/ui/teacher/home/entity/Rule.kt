/*
 * Pairs a kind string with two string arrays read from the classIds and nums keys.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

class Rule (
    @SerializedName("kind")
    val kind: String,
    @SerializedName("classIds")
    val classIds:Array<String>,
    @SerializedName("nums")
    val nums:Array<String>
)
