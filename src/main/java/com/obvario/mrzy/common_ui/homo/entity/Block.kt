/*
 * Holds one card region: four points, its questions and its score areas.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Block(
    val pt1: Pt1,
    val pt2: Pt2,
    val pt3: Pt3,
    val pt4: Pt4,
    val questions: List<Question>,
    val scoreAreas: List<Any>
)
