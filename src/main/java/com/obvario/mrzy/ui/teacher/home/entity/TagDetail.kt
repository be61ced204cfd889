/*
 * Gson model for one page of ScanDetailUser entries, with total count and page number.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class TagDetail(
        @SerializedName("total")
        val total: Int,
        @SerializedName("page")
        val page: Int,
        @SerializedName("users")
        val users: ArrayList<ScanDetailUser>
)
