/*
 * Groups a kind, an openId and a list of integer class ids together.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

data class SettingAdmin(val kind: String, val openId: String, val classIds: List<Int>)
