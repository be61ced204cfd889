/*
 * Top-level holder combining a list of GroupX with four separate values pt1 to pt4.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class MridGroup(
    val groups: List<GroupX>,
    val pt1: Pt1X,
    val pt2: Pt2X,
    val pt3: Pt3X,
    val pt4: Pt4X
)
