/*
 * Four-integer record with h, w, x and y; structurally equal when all match.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Pt2(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
