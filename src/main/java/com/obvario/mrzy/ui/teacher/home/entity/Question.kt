/*
 * Describes one question as Gson reads it: scoring, kind, title, answer indexes and names, remark
 * and tag.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses. Keys absent
 * from the JSON keep these defaults, for example a score of 0.
 */
class Question(
    @SerializedName("answerIndexs")
    val answerIndexs: Array<Int>? = null,

    //    "score": "number",
    @SerializedName("score")
    val score:Int = 0,

    //    "halfScore": "number",
    @SerializedName("halfScore")
    val halfScore:Int = 0,

    @SerializedName("kind")
    val kind:String = "",

    //    "title": "string",
    @SerializedName("title")
    val title:String = "",

    @SerializedName("answerNames")
    val answerNames:ArrayList<String>? = null,


    @SerializedName("remark")
    val remark:String = "",

    @SerializedName("tag")
    val tag:String = ""
)
