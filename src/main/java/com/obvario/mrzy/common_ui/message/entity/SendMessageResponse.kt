/*
 * Response that carries the code returned for a sent message.
 */
package com.obvario.mrzy.common_ui.message.entity

data class SendMessageResponse(
        val code: String
)
