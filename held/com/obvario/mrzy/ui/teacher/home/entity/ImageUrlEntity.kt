package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import y8.c_2

/**
 * As a data class, equality compares imgUrls element by element, in order.
 */
data class ImageUrlEntity(
    @c_2("imgUrls")
    val imgUrls: ArrayList<String>
)
