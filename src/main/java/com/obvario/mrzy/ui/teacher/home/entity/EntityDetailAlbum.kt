package com.obvario.mrzy.ui.teacher.home.entity

import com.google.gson.annotations.SerializedName

/*相册详情通知*/
class EntityDetailAlbum(
    @SerializedName("albumId") val albumId: Int,
    @SerializedName("albumUrl") val albumUrl: String,
    @SerializedName("content") val content: String,
    @SerializedName("remark") val remark: String,
    @SerializedName("type") val type: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("config") val config: String,
    @SerializedName("spaceId") val spaceId: Int
) : BaseEntityDetail() {
}
