/*
 * Gson model pairing a question number with its integer score.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

class ScoresAreasDetails(
    @SerializedName("num")
    val num: Int,
    @SerializedName("score")
    val score: Int,
)
