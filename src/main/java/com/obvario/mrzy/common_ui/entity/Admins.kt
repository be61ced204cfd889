/*
 * An immutable record of assistants, grades, class ids and school ids.
 */
package com.obvario.mrzy.common_ui.entity

data class Admins(
    val assistants: Assistants,
    val classIds: List<Int>,
    val grades: Grades,
    val schoolIds: List<Int>
)
