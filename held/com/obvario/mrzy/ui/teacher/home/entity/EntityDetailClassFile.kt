package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

/*班级文档实体类*/
class EntityDetailClassFile(
    @c_2("name") val name: String,
    @c_2("type") val type: String
) : BaseEntityDetail()
