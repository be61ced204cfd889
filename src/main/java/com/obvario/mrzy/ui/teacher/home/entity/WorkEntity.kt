package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

class WorkEntity(
    @SerializedName("workId") val workId: Int,//workId 布置id
    @SerializedName("workType") val workType: Int,//workType 布置内容类型 0 作业 1 通知
    @SerializedName("workClass") val workClass: Int,//workClass 1数码作业 2传统作业 3通知 4普通作业 5练习卡 6数码复习作业 7模板作业  作业模式id作业模式0(技术未启用支持) 1普通 2学生自学 逻辑错误
    @SerializedName("workTime") val workTime: String,//workTime 考试时间
    @SerializedName("workDetail") val workDetail: String,//workDetail 布置内容
    @SerializedName("classNum") val classNum: Int,//classNum 具体到哪一个班级
    @SerializedName("classGroup") val classGroup: Int,//classGroup//年级（六年级）
    @SerializedName("classCnt") val classCnt: Int,//classCnt 多个班级数量
    @SerializedName("divClass") val divClass: String,//divClass 分单招类
    @SerializedName("enrollmentYear") val enrollmentYear: Int,//enrollmentYear 入学年份
    @SerializedName("extraData") val extraData: String,//extraData 布置考试信息
    var readData: WorkExtraData,//数码试卷需要
    @SerializedName("workKind") val workKind: Int,//作业类型
    @SerializedName("submitCnt") val submitCnt: Int,//submitCnt 提交数量
    //view数据
    var name:String,//布置考试内容
    var sendName:String,//发布人
){
}
