/*
 * Outgoing message payload with an optional text, image URL and image size.
 */
package com.obvario.mrzy.common_ui.message.entity

data class SendMessage(
        val receiver: String,

        val kind: String,

        val text: String?,

        val imageUrl: String?,

        val imageWidth: Int,

        val imageHeight: Int
)
