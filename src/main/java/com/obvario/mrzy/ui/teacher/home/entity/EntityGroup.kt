package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * {
 * "classCnt": 0,
 * "classNum": 34,
 * "divClass": "初三(二)班",
 * "classId": 37066,
 * "isRename": 1,
 * "classGroup": 754
 * }
 */
class EntityGroup(
    @SerializedName("classCnt")
    val classCnt: Int,
    @SerializedName("classNum")
    val classNum: Int,
    @SerializedName("divClass")
    val divClass: String,
    @SerializedName("classId")
    val classId: Int,
    @SerializedName("isRename")
    val isRename: Int,
    @SerializedName("classGroup")
    val classGroup: Int
)
