/*
 * Gson-mapped holder for the Paper list read from the "papers" key.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ExamEntity(
    @SerializedName("papers")
    val papers: ArrayList<Paper>
)
