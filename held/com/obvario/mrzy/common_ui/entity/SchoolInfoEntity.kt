package com.obvario.mrzy.common_ui.entity

import y8.c_2

/**
 * Not a data class, so two instances with equal fields never compare equal.
 */
class SchoolInfoEntity(

    @c_2("schoolId")
    val schoolId: String,

    @c_2("schoolName")
    val schoolName: String,

    @c_2("schoolUrl")
    val schoolUrl: String,

    @c_2("province")
    val province: String,

    @c_2("city")
    val city: String,

    @c_2("county")
    val county: String,

    @c_2("date")
    val date: String,
)
