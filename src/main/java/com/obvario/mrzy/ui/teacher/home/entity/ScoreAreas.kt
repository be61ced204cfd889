/*
 * Gson model for one scored area of a paper: question number, title, remark, integer average score
 * and a tag.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

class ScoreAreas(
    @SerializedName("num") // 题目题号num
    val num: Int,

    @SerializedName("title") // 题目topic标题
    val title: String,

    @SerializedName("remark")
    val remark: String,

    @SerializedName("averageScore") // score-该区域平均得分
    val averageScore: Int,

    @SerializedName("tag") // 基础、记忆、分析、评价4个
    val tag: String,

)
