package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

/**
 * Only code is required; name, desc and avatar default to null when omitted.
 */
class EntitySendChannel(
    @c_2("code")
    val code: String,
    @c_2("name")
    val name: String? = null,
    @c_2("desc")
    val desc: String? = null,
    @c_2("avatar")
    val avatar: String? = null
) {
}
