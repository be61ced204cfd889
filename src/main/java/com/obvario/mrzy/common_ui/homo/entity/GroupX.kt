/*
 * Pairs a list of ItemX entries with a kind string; copies or equality compare both fields.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class GroupX(
    val items: List<ItemX>,
    val kind: String
)
