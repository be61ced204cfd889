/*
 * Holds a Gson-mapped record with a kind, an openId and a mutable list of class ids.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import com.google.gson.annotations.SerializedName

class Admin(
    @SerializedName("kind") val kind: String,
    @SerializedName("openId") val openId: String,
    @SerializedName("classIds") val classIds: MutableList<String>)
