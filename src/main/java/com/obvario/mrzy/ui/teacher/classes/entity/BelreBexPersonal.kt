/*
 * Carries one dated personal album entry, with its file URL, uploader, description and optional
 * labels, as a row in a multi-type list; only showDay can be changed after construction.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BelreBexPersonal(
    val date: String,
    val year: String,
    val month: String,
    val day: String,
    val time: String,
    val tag: String?,
    val url: String,
    val userAvatar: String,
    val userName: String,
    val desc: String,
    val fileType: Int,
    val albumId: Int,
    val classId: Int,
    var showDay: Boolean,
    val coverLabel: List<CoverLabel>?
) : MultiItemEntity {
    /**
     * Entries with different fileType values fall into different view types, because the view type
     * is the file type.
     */
    override val itemType: Int get() = fileType
}
