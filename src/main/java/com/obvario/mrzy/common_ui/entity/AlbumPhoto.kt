/*
 * Immutable data class holding one album photo record; upUser is non-null, while tagUser and
 * coverLabel may be null and need null checks.
 */
package com.obvario.mrzy.common_ui.entity

data class AlbumPhoto(
    val albumId: Int,
    val albumUrl: String,
    val classId: Int,
    val config: String,
    val content: String,
    val openId: String,
    val remark: String,
    val status: Int,
    val time: String,
    val type: Int,
    val upOpenId: String,
    val userAvatar: String,
    val userRealName: String,

    val upUser: SimpleUser,
    val tagUser: List<SimpleUser>?,
    val coverLabel: List<Label>?
)
