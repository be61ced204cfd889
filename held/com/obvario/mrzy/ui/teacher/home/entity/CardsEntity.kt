package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import y8.c_2

/**
 * One page of cards with the total and the page number reported alongside it.
 */
class CardsEntity(
    @c_2("total") val total: Int,
    @c_2("page") val page: Int,
    @c_2("cards") val cards: ArrayList<CardDetail>
)
