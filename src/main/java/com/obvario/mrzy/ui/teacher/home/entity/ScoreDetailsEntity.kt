/*
 * Gson model for one question's result: correctness flag, integer score, and correct and selected
 * coordinates held as Int arrays.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

class ScoreDetailsEntity(
    @SerializedName("num") // 题目题号num
    val num: Int,

    @SerializedName("isTrue") //(此题是否答对 - )
    val isTrue: Boolean,

    @SerializedName("answers") // 可能多选表达的坐标点
    val answers: Array<Int>,

    @SerializedName("score") //分数
    val score: Int,

    @SerializedName("userSelected") //用户选择坐标，为空表示未选择（中心点）
    val userSelected: Array<Int>,

)
