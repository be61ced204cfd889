package com.obvario.mrzy.ui.teacher.home.entity

import y8.c_2

/*相册详情通知*/
class EntityDetailAlbum(
    @c_2("albumId") val albumId: Int,
    @c_2("albumUrl") val albumUrl: String,
    @c_2("content") val content: String,
    @c_2("remark") val remark: String,
    @c_2("type") val type: Int,
    @c_2("status") val status: Int,
    @c_2("config") val config: String,
    @c_2("spaceId") val spaceId: Int
) : BaseEntityDetail() {
}
