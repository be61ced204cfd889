package com.obvario.mrzy.ui.teacher.home.entity

import json.ApiField

/**
 * classId defaults to 0; templateId, images and schoolId must be passed.
 */
data class ScanTaskRequestEntity (
    @ApiField("templateId")
    val templateId: Int,
    @ApiField("images")
    val images: ArrayList<ImageUrlEntity>,

    @ApiField("classId")
    val classId: Int = 0,

    @ApiField("schoolId")
    val schoolId: Int,

)
