package com.obvario.mrzy.ui.teacher.home.entity

import json.ApiField

/**
 * All fields are non-null; studentId and userNum are strings, classId an Int.
 */
data class ScanStudent(
    @ApiField("avatar")
    val avatar: String,

    @ApiField("classId")
    val classId: Int,

    @ApiField("name")
    val name: String,

    @ApiField("sids")
    val sids: List<Int>,

    @ApiField("studentId")
    val studentId: String,

    @ApiField("userCount")
    val userCount: Int,

    @ApiField("userNum")
    val userNum: String
)
