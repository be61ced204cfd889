package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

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
    @c_2("id")
    val id: Int,
    @c_2("desc")
    val desc: String,
    @c_2("createdAt")
    val createdAt: Long,
    @c_2("avgScore")
    val avgScore: Float,
    @c_2("minScore")
    val minScore: Float,
    @c_2("maxScore")
    val maxScore: Float
)
