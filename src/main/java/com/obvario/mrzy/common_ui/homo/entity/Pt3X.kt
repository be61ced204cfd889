/*
 * Immutable value of four integers h, w, x, y, compared by value.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Pt3X(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
