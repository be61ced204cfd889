package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * {
 * "examId": 652,
 * "examDetail": "斯芬克斯",
 * "examCardName": "中考摸拟",
 * "examCardType": 1,
 * "examCover": "",
 * "examRemark": "",
 * "examType": 0,
 * "answerType": 0,
 * "examClass": 1,
 * "beginTime": "2019-07-01 20:05:28",
 * "endTime": "2019-07-11 20:06:10",
 * "config": "",
 * "resultTime": "2019-07-11"
 * }
 */
class EntityDetailExam(
    @SerializedName("examId")
    val examId: Int,
    @SerializedName("examDetail")
    val examDetail: String,
    @SerializedName("openId")
    val openId: String,
    @SerializedName("examCardId")
    val examCardId: String,
    @SerializedName("examCardName")
    val examCardName: String,
    @SerializedName("examCardType")
    val examCardType: Int,
    @SerializedName("examCover")
    val examCover: String,
    @SerializedName("examRemark")
    val examRemark: String,
    @SerializedName("examType")
    val examType: Int,
    @SerializedName("answerType")
    val answerType: Int,
    @SerializedName("examClass")
    val examClass: Int,
    @SerializedName("beginTime")
    val beginTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("config")
    val config: String,
    @SerializedName("resultTime")
    val resultTime: String
) : BaseEntityDetail()
