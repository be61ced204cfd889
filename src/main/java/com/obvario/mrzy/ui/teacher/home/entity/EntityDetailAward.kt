package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/*奖励通知*/
class EntityDetailAward(
    @SerializedName("awardOpenId") val awardOpenId: String,
    @SerializedName("awardForOpenId") val awardForOpenId: String,
    @SerializedName("awardType") val awardType: Int,
    @SerializedName("awardInfo") val awardInfo: Int,
    @SerializedName("awardContent") val awardContent: String,
    @SerializedName("type") val type: String,
    @SerializedName("awardRemark") val awardRemark: String
) : BaseEntityDetail() {
}
