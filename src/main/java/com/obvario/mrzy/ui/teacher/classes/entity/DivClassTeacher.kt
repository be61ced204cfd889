/*
 * Holds a teacher's avatar, real name and subject code for display.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

data class DivClassTeacher(val userAvatar: String, val userRealName: String, val userSubject: Int)
