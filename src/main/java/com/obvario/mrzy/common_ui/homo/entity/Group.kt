/*
 * Immutable value holder for one group's numbers. The score fields and cardsCount are typed Any,
 * so callers must check or cast them before doing arithmetic.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Group(
    val avgScore: Any,
    val cardsCount: Any,
    val classCnt: Int,
    val classGroup: Int,
    val classId: Int,
    val classNum: Int,
    val divClass: String,
    val isRename: Int,
    val maxScore: Any,
    val minScore: Any,
    val studentCount: Int
)
