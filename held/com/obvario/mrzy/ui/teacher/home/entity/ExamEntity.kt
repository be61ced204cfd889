package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import y8.c_2

/**
 * As a data class, equality compares the papers lists element by element.
 */
data class ExamEntity(
    @c_2("papers")
    val papers: ArrayList<Paper>
)
