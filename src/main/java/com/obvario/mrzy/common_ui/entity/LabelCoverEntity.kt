/*
 * Immutable value holding two integer coordinates, an integer type and three strings.
 */
package com.obvario.mrzy.common_ui.entity

data class LabelCoverEntity(
    val x: Int,
    val y: Int,
    val type: Int,
    val labelRemark: String,
    val coverLabel: String,
    val openIds: String,
)
