package com.obvario.mrzy.common_ui.homo.entity

/**
 * Every field is mutable, and changing one alters hashCode, so avoid mutating while hashed.
 */
data class ScanCardEntity(
    //题目名字
    var name: String,
    //序号
    var id: Int,
    //图片地址
    var imgUrl: String,
    //题目状态
    var state: String,
    //题目分数
    var score: String
)
