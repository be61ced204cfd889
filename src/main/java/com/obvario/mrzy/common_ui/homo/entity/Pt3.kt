/*
 * Four-integer immutable record; copy() can change any of h, w, x or y.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Pt3(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
