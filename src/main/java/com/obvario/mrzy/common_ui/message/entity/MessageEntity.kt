/*
 * Stored or received message record, with an optional text and image size.
 */
package com.obvario.mrzy.common_ui.message.entity

data class MessageEntity(
        val code: String,
        val kind: String,
        val text: String?,
        val imageUrl: String?,
        val createdAt: Long,
        val sender: String,
        val receiver: String,
        val imageWidth: Int,
        val imageHeight: Int
)
