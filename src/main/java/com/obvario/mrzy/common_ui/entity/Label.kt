/*
 * Immutable data class for one cover label placed on an album photo at integer x and y
 * coordinates.
 */
package com.obvario.mrzy.common_ui.entity

data class Label(
    val coverLabelId: Int,
    val coverLabel: String,
    val openId: String,
    val type: Int,
    val albumId: Int,
    val x: Int,
    val y: Int,
    val userAvatar: String,
    val userRealName: String,
    val labelRemark: String

)
