/*
 * Mutable record of one upload request; content, type and coverLabel have defaults.
 */
package com.obvario.mrzy.common_ui.entity

data class PhotoUpload(
    var openId: String,
    var classId: Int,
    var albumUrl: String,
    var content: String? = null,
    var type: Int = 1,
    var spaceId: Int?,
    var coverLabel: List<LabelCoverEntity>? = null,
)
