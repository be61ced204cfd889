/*
 * Selectable tag: a label and its integer value, with a mutable selected flag.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

data class TagEntity(var selected: Boolean = false, val tag: String, val value: Int)
