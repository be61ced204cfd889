/*
 * Tracks one file from its local path to a remote URL, with mutable success and submit flags that
 * start false.
 */
package com.obvario.mrzy.common_ui.entity

data class PhotoUploadEntity(
    val key: String,
    val localPath: String,
    var remoteUrl: String?,
    val content: String?,
    val coverLabel: List<LabelCoverEntity>? = null,
    var uploadSuccess: Boolean = false,
    var submit: Boolean = false,
    val fileType: Int
)
