/*
 * Wrapper that holds a list of message records.
 */
package com.obvario.mrzy.common_ui.message.entity

data class MessageList(
        val messages: List<MessageEntity>
)
