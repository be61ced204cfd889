/*
 * Maps one page of card results from JSON through Gson: the total, the page number and that page's
 * cards.
 */
package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class CardsEntity(
    @SerializedName("total") val total: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("cards") val cards: ArrayList<CardDetail>
)
