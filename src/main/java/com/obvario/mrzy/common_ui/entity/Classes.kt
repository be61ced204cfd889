/*
 * Immutable data class for a class record with its member lists; classConfig is typed Any and
 * needs a cast before use.
 */
package com.obvario.mrzy.common_ui.entity

data class Classes(
    val administrators: List<Administrator>,
    val classCnt: Int,
    val classConfig: Any,
    val classGroup: Int,
    val classId: Int,
    val classNum: Int,
    val divClass: String,
    val isRename: Int,
    val password: String,
    val students: List<Student>,
    val teachers: List<Teacher>
)
