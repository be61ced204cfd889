package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

//一级拓展数据 用于单个内容的拓展
class WorkExtraData (
    @SerializedName("extraWorkType") val extraWorkType: String,//extraWorkType试卷(输入的，分数，老师名)
    @SerializedName("id")                       val id : Int, //测试Id
    @SerializedName("name")                     val name : String, //考核内容
    @SerializedName("cnt")               val cnt : String, //result详细数据统计 可用于编辑成绩编辑分数
    @SerializedName("point")                     val point : String,//解析
    @SerializedName("url")                     val url : String,//解析
){

}
