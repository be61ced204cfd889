/*
 * Same fields as Pt1 but a distinct type; instances never equal a Pt1.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Pt1X(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
