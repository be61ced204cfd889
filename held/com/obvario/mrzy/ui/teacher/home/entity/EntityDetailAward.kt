package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

/*奖励通知*/
class EntityDetailAward(
    @c_2("awardOpenId") val awardOpenId: String,
    @c_2("awardForOpenId") val awardForOpenId: String,
    @c_2("awardType") val awardType: Int,
    @c_2("awardInfo") val awardInfo: Int,
    @c_2("awardContent") val awardContent: String,
    @c_2("type") val type: String,
    @c_2("awardRemark") val awardRemark: String
) : BaseEntityDetail() {
}
