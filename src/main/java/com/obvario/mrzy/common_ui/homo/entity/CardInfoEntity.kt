/*
 * Plain data holder for a whole card: its blocks, check dot, groups, size and image URL, plus
 * identifiers and state strings. Several fields are typed Any or List<Any>, so this class does not
 * fix their shape.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class CardInfoEntity(
    val blocks: List<Block>,
    val checkDot: CheckDot,
    val color: String,
    val cols: Int,
    val commonAreas: List<Any>,
    val createdAt: Int,
    val creator: Creator,
    val desc: String,
    val groups: List<Group>,
    val height: Int,
    val id: Int,
    val imgUrl: String,
    val key: Int,
    val kind: Int,
    val miniMridGroup: Any,
    val mode: String,
    val mrid: Int,
    val mridGroup: MridGroup,
    val pageCell: Any,
    val questions: List<Any>,
    val reduSize: Int,
    val schoolId: Int,
    val scoreAreas: List<Any>,
    val state: String,
    val subject: Int,
    val templateId: Int,
    val typ: String,
    val visible: String,
    val width: Int
)
