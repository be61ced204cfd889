/*
 * Gson-mapped wrapper for the score entries listed under the "items" key.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class HomeScoreList(
    @SerializedName("items")
    val items: ArrayList<HomeScoreEntity>
)
