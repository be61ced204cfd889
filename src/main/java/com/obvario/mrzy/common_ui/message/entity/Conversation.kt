/*
 * Session record that holds its target user, timestamps stored as Long values, and the unread
 * count.
 */
package com.obvario.mrzy.common_ui.message.entity

data class Conversation(
    val code: String,
    val openId: String,
    val targetOpenId: String,
    val lastMessageAt: Long,
    val lastReadAt: Long,
    val createdAt: Long,
    val lastMessage: String,
    val unreadCount: Int,
    val targetUser: User
)
