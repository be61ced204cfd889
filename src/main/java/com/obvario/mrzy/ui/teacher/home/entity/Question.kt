package com.obvario.mrzy.ui.teacher.home.entity

import json.ApiField

/**
 * Every field has a default, so Question() needs no arguments; answerIndexs and answerNames
 * default to null.
 */
class Question(
    @ApiField("answerIndexs")
    val answerIndexs: Array<Int>? = null,

    //    "score": "number",
    @ApiField("score")
    val score:Int = 0,

    //    "halfScore": "number",
    @ApiField("halfScore")
    val halfScore:Int = 0,

    @ApiField("kind")
    val kind:String = "",

    //    "title": "string",
    @ApiField("title")
    val title:String = "",

    @ApiField("answerNames")
    val answerNames:ArrayList<String>? = null,


    @ApiField("remark")
    val remark:String = "",

    @ApiField("tag")
    val tag:String = ""
)
