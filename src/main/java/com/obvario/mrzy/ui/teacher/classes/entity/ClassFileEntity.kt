package com.obvario.mrzy.ui.teacher.classes.entity

// 班级文件信息
data class ClassFileEntity(
    val fileName: String,
    val id: Int,
    val time: String,
    val size: String,
    val url: String,
    val fileType: String,
    val iconRes: Int
)
