package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 *
{
code`: string, // 主键
sender`: string, // 消息来源
receiver`: string, // 用户的openId
senderKind`: string,
kind`: string, // 类型
state`: string, // 消息状态
-title`: string, // 标题
-desc`: string, // 描述
-coverUrl`: string, // 封面路径
createdAt`: number, // 消息创建日期
level`: number,
-bindtype`: string, // 跳转类型
-bindkey`: string, // 跳转主键
-detail`: string, // 跳转内容
messageType`: string,
sendUser:
receiveUser:
 *
 */
class EntityFeed(
    @SerializedName("code")
    val code: String,
    @SerializedName("sender")
    val sender: String,
    @SerializedName("receiver")
    val receiver: String,
    @SerializedName("senderKind")
    val senderKind: String,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("coverUrl")
    val coverUrl: String,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("level")
    val level: Int,
    @SerializedName("bindtype")
    val bindtype: String,
    @SerializedName("bindkey")
    val bindkey: String,
    @SerializedName("detail")
    val detail: String,
    var realDetail: ArrayList<BaseEntityDetail>,

    @SerializedName("messageType")
    val messageType: String,

    @SerializedName("sendUser")
    val sendUser: String? = null,

    @SerializedName("receiveUser")
    val receiveUser: String? = null,

    @SerializedName("sendChannel")
    val sendChannel: EntitySendChannel,

    @SerializedName("fromGroup")
    val fromGroup: EntityGroup
) {

}
