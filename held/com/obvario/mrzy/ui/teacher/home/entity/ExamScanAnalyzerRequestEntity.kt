package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

/**
 * Only scanTask is required; platform defaults to "android", brand to null.
 */
data class ExamScanAnalyzerRequestEntity(
    @c_2("scanTask")
    val scanTask: ScanTaskRequestEntity,

    @c_2("brand")
    val brand: String? = null,

    @c_2("platform")
    val platform: String = "android",

    @c_2("device")
    val device: String = ""
)
