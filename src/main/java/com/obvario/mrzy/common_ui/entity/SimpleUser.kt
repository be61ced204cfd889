/*
 * Immutable user summary: an openId, an avatar string and a real name.
 */
package com.obvario.mrzy.common_ui.entity

data class SimpleUser(
    val openId: String,
    val userAvatar: String,
    val userRealName: String
)
