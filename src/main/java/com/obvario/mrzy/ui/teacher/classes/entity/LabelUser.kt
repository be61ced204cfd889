/*
 * Minimal user reference that carries only a real name and an avatar.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

data class LabelUser(val userRealName: String, val userAvatar: String)
