/*
 * Mirrors Pt2 field for field but is a separate type, so they never compare equal.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Pt2X(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
