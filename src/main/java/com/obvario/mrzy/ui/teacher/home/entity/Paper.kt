package com.obvario.mrzy.ui.teacher.home.entity

import json.ApiField

/**
 * totalScore is kept as a String and, like student, may be null; every other field is
 * non-nullable.
 */
data class Paper(

    @ApiField("createdAt")
    val createdAt: Long,

    @ApiField("id")
    val id: Int,

    @ApiField("imgUrls")
    val imgUrls: List<String>,

    @ApiField("message")
    val message: String,

    @ApiField("name")
    val name: String,

    @ApiField("notFound")
    val notFound: Boolean,

    @ApiField("paperNum")
    val paperNum: Int,

    @ApiField("schoolId")
    val schoolId: Int,

    @ApiField("totalScore")
    val totalScore: String?,

    @ApiField("state")
    val state: String,

    @ApiField("student")
    val student: ScanStudent?,

    @ApiField("templateId")
    val templateId: Int,
)
