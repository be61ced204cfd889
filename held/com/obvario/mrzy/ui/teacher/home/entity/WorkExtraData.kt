package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

//一级拓展数据 用于单个内容的拓展
class WorkExtraData (
    @c_2("extraWorkType") val extraWorkType: String,//extraWorkType试卷(输入的，分数，老师名)
    @c_2("id")                       val id : Int, //测试Id
    @c_2("name")                     val name : String, //考核内容
    @c_2("cnt")               val cnt : String, //result详细数据统计 可用于编辑成绩编辑分数
    @c_2("point")                     val point : String,//解析
    @c_2("url")                     val url : String,//解析
){

}
