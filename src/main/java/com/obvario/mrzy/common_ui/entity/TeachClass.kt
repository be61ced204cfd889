/*
 * Wraps a list of Classes in one immutable value.
 */
package com.obvario.mrzy.common_ui.entity

data class TeachClass(
    val classes: List<Classes>
)
