/*
 * Gson model linking a user's openId to an optional answer Rule.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

class TemplateUser(
    @SerializedName("openId")
    val openId: String,
    @SerializedName("rule")
    val rule: Rule? = null,
)
