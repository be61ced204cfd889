/*
 * Immutable holder of four integers h, w, x and y, with generated equals and copy.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Pt4(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
