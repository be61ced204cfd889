/*
 * Immutable named rectangle of integer position and size, compared field by field.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class CheckDot(
    val h: Int,
    val name: String,
    val w: Int,
    val x: Int,
    val y: Int
)
