package com.obvario.mrzy.ui.teacher.home.entity

import java.util.ArrayList

import y8.c_2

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
    @c_2("code")
    val code: String,
    @c_2("sender")
    val sender: String,
    @c_2("receiver")
    val receiver: String,
    @c_2("senderKind")
    val senderKind: String,
    @c_2("kind")
    val kind: String,
    @c_2("state")
    val state: String,
    @c_2("title")
    val title: String,
    @c_2("desc")
    val desc: String,
    @c_2("coverUrl")
    val coverUrl: String,
    @c_2("createdAt")
    val createdAt: Long,
    @c_2("level")
    val level: Int,
    @c_2("bindtype")
    val bindtype: String,
    @c_2("bindkey")
    val bindkey: String,
    @c_2("detail")
    val detail: String,
    var realDetail: ArrayList<BaseEntityDetail>,

    @c_2("messageType")
    val messageType: String,

    @c_2("sendUser")
    val sendUser: String? = null,

    @c_2("receiveUser")
    val receiveUser: String? = null,

    @c_2("sendChannel")
    val sendChannel: EntitySendChannel,

    @c_2("fromGroup")
    val fromGroup: EntityGroup
) {

}
