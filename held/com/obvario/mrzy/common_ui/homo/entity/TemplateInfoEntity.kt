package com.obvario.mrzy.common_ui.homo.entity

import y8.c_2

/**
 * Wraps exactly one ExamTemplate; the property is non-null, so it's never absent.
 */
data class TemplateInfoEntity(
    @c_2("examTemplate")
    val examTemplate: ExamTemplate
)
