/*
 * Wraps one ExamTemplate, filled by Gson from the JSON key "examTemplate".
 */
package com.obvario.mrzy.common_ui.homo.entity

import com.google.gson.annotations.SerializedName

data class TemplateInfoEntity(
    @SerializedName("examTemplate")
    val examTemplate: ExamTemplate
)
