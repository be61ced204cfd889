package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/*班级文档实体类*/
class EntityDetailClassFile(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String
) : BaseEntityDetail()
