/*
 * Gson model for a score analysis: questions, per-area ScoreAreas, common area names as strings,
 * and per-tag averages as TagScores.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class ScoreAverage(
    @SerializedName("questions")
    val questions: ArrayList<Questions>,

    @SerializedName("scoreAreas")
    val scoreAreas: ArrayList<ScoreAreas>,

    @SerializedName("commonAreas")
    val commonAreas: ArrayList<String>,

    @SerializedName("tagAvgScores")
    val tagAvgScores: ArrayList<TagScores>,

)
