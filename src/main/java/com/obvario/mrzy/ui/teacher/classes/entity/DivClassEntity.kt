/*
 * Groups a class id and its divClass text with a list of teachers.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

data class DivClassEntity(
    val classId: Int,
    val divClass: String,
    val teacher: List<DivClassTeacher>
)
