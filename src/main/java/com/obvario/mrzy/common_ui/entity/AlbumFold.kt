package com.obvario.mrzy.common_ui.entity

/**
 * 相册文件夹
 */
data class AlbumFold(
    val classId: Int,
    val createTime: String,
    val id: Int,
    val openId: String,
    val spaceName: String,
)
