package com.obvario.mrzy.ui.teacher.home.entity

import json.ApiField

class Questions(
    @ApiField("num")
    val num:Int = 0,

    //    "remark": "string",
    @ApiField("remark")
    val remark:String = "",

    //      "question": "object"
    @ApiField("question")
    val questionDetail: Question,

    @ApiField("correctedCount")
    var correctedCount:Int = 0,

    @ApiField("incorrectedCount")
    var incorrectedCount:Int = 0,

    @ApiField("userSelectedCount")
    val userSelectedCount: LinkedHashMap<Int, String>? = null,


    @ApiField("avgScore")
    val avgScore: String? = null,

    var isShowRecycler:Boolean = false,

    var viewType:Int = 0,

    var rotation:Float = -90f,

    var scanDetailUserList:ArrayList<ScanDetailUser>? = null
)
