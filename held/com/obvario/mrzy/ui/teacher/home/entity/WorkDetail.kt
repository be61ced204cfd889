package com.obvario.mrzy.ui.teacher.home.entity

import app.bridge.GradeFormatter

import java.util.ArrayList

import y8.c_2

class WorkDetail(
    @c_2("workId") val workId:Int,
    @c_2("workType") val workType:Int,
    @c_2("workClass") val workClass:Int,
    @c_2("workTime") val workTime:String,
    @c_2("exist") val exist:Int,
    @c_2("workDetail") val workDetail:String,
    @c_2("workRemark") val workRemark:String,
    @c_2("workCover") val workCover:String,
    @c_2("openId") val openId:String,
    @c_2("submitUser") val submitUser:ArrayList<EntityWOrkUser>,
    @c_2("submit") val submit:Int,
    @c_2("classNum") val classNum:Int,
    @c_2("divClass") val divClass:String? = null,
    @c_2("classGroup") val classGroup: Int,
    @c_2("teacher") val teacher: Teacher,
    @c_2("needSubmit") val needSubmit: Int,
    @c_2("isOpen") val isOpen: Int,
    @c_2("classCnt") val classCnt: Int,
    @c_2("teacherIsOpen") val teacherIsOpen: Int,
    @c_2("isCorrect") val isCorrect: Int,
    @c_2("repairType") val repairType: Int,
    @c_2("nowTime") val nowTime:String,
    @c_2("cardCaseSensitive") val cardCaseSensitive: Int,
    @c_2("enrollmentYear") val enrollmentYear: Int,
    @c_2("extraData") val extraData: String,
    var realData: WorkExtraData,
    @c_2("correctUser") val correctUser: ArrayList<String>,
    @c_2("workKind") val workKind: Int,
){
    /**
     * Recomputed on every read from classGroup, classNum and divClass. divClass may be null and is
     * passed through as null.
     */
    val gradeName: String
        get() = GradeFormatter.instance.formatClassName(classGroup, classNum, divClass)

}
