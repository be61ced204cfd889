/*
 * Same five fields as Item, but as its own type, so it never equals an Item.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class ItemX(
    val h: Int,
    val name: String,
    val w: Int,
    val x: Int,
    val y: Int
)
