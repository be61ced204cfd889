/*
 * Pairs a list of Item values with a kind string.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Cells(
    val items: List<Item>,
    val kind: String
)
