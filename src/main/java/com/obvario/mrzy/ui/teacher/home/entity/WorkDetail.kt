/*
 * Holds the full detail of one assigned work item, filled by Gson from JSON whose keys match each
 * @SerializedName. The realData field has no annotation, so Gson binds it only to a key spelled
 * "realData". The constructor is meant for that deserialization, not for hand-building. The only
 * logic is gradeName, which builds a display class name from classGroup, classNum and divClass
 * through GradeFormatter.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import app.bridge.GradeFormatter

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores the divClass default, so it is null whenever the JSON omits that key.
 */
class WorkDetail(
    @SerializedName("workId") val workId:Int,
    @SerializedName("workType") val workType:Int,
    @SerializedName("workClass") val workClass:Int,
    @SerializedName("workTime") val workTime:String,
    @SerializedName("exist") val exist:Int,
    @SerializedName("workDetail") val workDetail:String,
    @SerializedName("workRemark") val workRemark:String,
    @SerializedName("workCover") val workCover:String,
    @SerializedName("openId") val openId:String,
    @SerializedName("submitUser") val submitUser:ArrayList<EntityWOrkUser>,
    @SerializedName("submit") val submit:Int,
    @SerializedName("classNum") val classNum:Int,
    @SerializedName("divClass") val divClass:String? = null,
    @SerializedName("classGroup") val classGroup: Int,
    @SerializedName("teacher") val teacher: Teacher,
    @SerializedName("needSubmit") val needSubmit: Int,
    @SerializedName("isOpen") val isOpen: Int,
    @SerializedName("classCnt") val classCnt: Int,
    @SerializedName("teacherIsOpen") val teacherIsOpen: Int,
    @SerializedName("isCorrect") val isCorrect: Int,
    @SerializedName("repairType") val repairType: Int,
    @SerializedName("nowTime") val nowTime:String,
    @SerializedName("cardCaseSensitive") val cardCaseSensitive: Int,
    @SerializedName("enrollmentYear") val enrollmentYear: Int,
    @SerializedName("extraData") val extraData: String,
    var realData: WorkExtraData,
    @SerializedName("correctUser") val correctUser: ArrayList<String>,
    @SerializedName("workKind") val workKind: Int,
){
    // Computed on each read rather than stored, so it always follows the current field values;
    // divClass may be null.
    val gradeName: String
        get() = GradeFormatter.formatClassName(classGroup, classNum, divClass)

}
