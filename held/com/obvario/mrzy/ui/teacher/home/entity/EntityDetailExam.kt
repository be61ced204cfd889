package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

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
    @c_2("examId")
    val examId: Int,
    @c_2("examDetail")
    val examDetail: String,
    @c_2("openId")
    val openId: String,
    @c_2("examCardId")
    val examCardId: String,
    @c_2("examCardName")
    val examCardName: String,
    @c_2("examCardType")
    val examCardType: Int,
    @c_2("examCover")
    val examCover: String,
    @c_2("examRemark")
    val examRemark: String,
    @c_2("examType")
    val examType: Int,
    @c_2("answerType")
    val answerType: Int,
    @c_2("examClass")
    val examClass: Int,
    @c_2("beginTime")
    val beginTime: String,
    @c_2("endTime")
    val endTime: String,
    @c_2("config")
    val config: String,
    @c_2("resultTime")
    val resultTime: String
) : BaseEntityDetail()
