package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/**
 * {
 * "id": 1888982,
 * "desc": "08月30日 小考高效模板校验",
 * "createdAt": 1567152000,
 * "avgScore": 0,
 * "minScore": 0,
 * "maxScore": 0
 * }
 */
class HomeScoreEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("avgScore")
    val avgScore: Float,
    @SerializedName("minScore")
    val minScore: Float,
    @SerializedName("maxScore")
    val maxScore: Float
)
