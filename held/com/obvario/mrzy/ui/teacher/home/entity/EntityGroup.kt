package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

/**
 * {
 * "classCnt": 0,
 * "classNum": 34,
 * "divClass": "初三(二)班",
 * "classId": 37066,
 * "isRename": 1,
 * "classGroup": 754
 * }
 */
class EntityGroup(
    @c_2("classCnt")
    val classCnt: Int,
    @c_2("classNum")
    val classNum: Int,
    @c_2("divClass")
    val divClass: String,
    @c_2("classId")
    val classId: Int,
    @c_2("isRename")
    val isRename: Int,
    @c_2("classGroup")
    val classGroup: Int
)
