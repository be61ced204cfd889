/*
 * Immutable record of one question's answers, scores, kind, tag and text; contentDetail is typed
 * Any, so readers must check or cast it.
 */
package com.obvario.mrzy.common_ui.homo.entity

data class Question(
    val answerIndexs: List<Int>,
    val answerNames: List<String>,
    val cells: Cells,
    val contentDetail: Any,
    val effected: Boolean,
    val halfScore: Int,
    val kind: String,
    val num: Int,
    val passedScore: Double,
    val remark: String,
    val score: Int,
    val tag: String,
    val title: String
)
