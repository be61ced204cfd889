/*
 * Five-field immutable record: a name plus four integers h, w, x and y.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Item(
    val h: Int,
    val name: String,
    val w: Int,
    val x: Int,
    val y: Int
)
