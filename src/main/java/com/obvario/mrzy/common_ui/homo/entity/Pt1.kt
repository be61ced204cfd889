/*
 * Four-integer immutable record; generated equals and hashCode compare h, w, x and y.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Pt1(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
