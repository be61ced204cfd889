/*
 * Sender channel nested in each EntityFeed and read by Gson; name, desc and avatar are nullable,
 * but code is not.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

class EntitySendChannel(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null
) {
}
