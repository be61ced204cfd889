/*
 * Same shape as Admins, but with AssistantsX and GradesX as field types.
 */
package com.obvario.mrzy.common_ui.entity

data class AdminsX(
    val assistants: AssistantsX,
    val classIds: List<Int>,
    val grades: GradesX,
    val schoolIds: List<Int>
)
