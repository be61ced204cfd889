/*
 * Request body that wraps one outgoing message payload.
 */
package com.obvario.mrzy.common_ui.message.entity

data class SendMessageRequest(
        val message: SendMessage
)
