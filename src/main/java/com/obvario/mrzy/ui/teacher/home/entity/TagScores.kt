/*
 * Tag with its integer score from JSON, plus mutable fields for a ScanDetailUser list, a shown
 * flag and a rotation.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class TagScores(
    @SerializedName("tag")
    val tag: String,

    @SerializedName("score")
    val score: Int,

    var scanDetailUserList: ArrayList<ScanDetailUser>? = null,
    var isShowRecycler: Boolean = false,
    var tagRotation: Float = 0f

)
