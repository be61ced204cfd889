package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

class WorkEntity(
    @c_2("workId") val workId: Int,//workId 布置id
    @c_2("workType") val workType: Int,//workType 布置内容类型 0 作业 1 通知
    @c_2("workClass") val workClass: Int,//workClass 1数码作业 2传统作业 3通知 4普通作业 5练习卡 6数码复习作业 7模板作业  作业模式id作业模式0(技术未启用支持) 1普通 2学生自学 逻辑错误
    @c_2("workTime") val workTime: String,//workTime 考试时间
    @c_2("workDetail") val workDetail: String,//workDetail 布置内容
    @c_2("classNum") val classNum: Int,//classNum 具体到哪一个班级
    @c_2("classGroup") val classGroup: Int,//classGroup//年级（六年级）
    @c_2("classCnt") val classCnt: Int,//classCnt 多个班级数量
    @c_2("divClass") val divClass: String,//divClass 分单招类
    @c_2("enrollmentYear") val enrollmentYear: Int,//enrollmentYear 入学年份
    @c_2("extraData") val extraData: String,//extraData 布置考试信息
    var readData: WorkExtraData,//数码试卷需要
    @c_2("workKind") val workKind: Int,//作业类型
    @c_2("submitCnt") val submitCnt: Int,//submitCnt 提交数量
    //view数据
    var name:String,//布置考试内容
    var sendName:String,//发布人
){
}
