package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import y8.c_2

/**
 * A wrapper with a single field, items, of HomeScoreEntity records.
 */
class HomeScoreList(
    @c_2("items")
    val items: ArrayList<HomeScoreEntity>
)
