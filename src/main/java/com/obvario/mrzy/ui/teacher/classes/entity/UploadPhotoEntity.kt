/*
 * Immutable holder of a photo's class, album, URL, description and labels.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

class UploadPhotoEntity(
    val classId: Int, val albumId: Int, val url: String, val desc: String,
    val labelList: List<LabelEntity>
)
