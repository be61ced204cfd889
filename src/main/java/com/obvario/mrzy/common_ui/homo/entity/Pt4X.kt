/*
 * Immutable four-integer value h, w, x, y; equal instances compare equal field by field.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Pt4X(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
