/*
 * Wraps a Question with its number, correct and incorrect counts, per-option selection counts and
 * average score. It also carries mutable display state for a list row.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * questionDetail has no default, so Kotlin emits no no-arg constructor and Gson skips these
 * defaults. A missing rotation key then reads as 0f, not -90f.
 */
class Questions(
    @SerializedName("num")
    val num:Int = 0,

    //    "remark": "string",
    @SerializedName("remark")
    val remark:String = "",

    //      "question": "object"
    @SerializedName("question")
    val questionDetail: Question,

    @SerializedName("correctedCount")
    var correctedCount:Int = 0,

    @SerializedName("incorrectedCount")
    var incorrectedCount:Int = 0,

    @SerializedName("userSelectedCount")
    val userSelectedCount: LinkedHashMap<Int, String>? = null,


    @SerializedName("avgScore")
    val avgScore: String? = null,

    var isShowRecycler:Boolean = false,

    var viewType:Int = 0,

    var rotation:Float = -90f,

    var scanDetailUserList:ArrayList<ScanDetailUser>? = null
)
