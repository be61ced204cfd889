/*
 * Builds a text chat message whose view type is outgoing when the sender's id equals userId and
 * incoming otherwise.
 */
package com.obvario.mrzy.common_ui.message.entity

class TextMessage(
    val userId: String,
    user: MessageUser,
    code: String,
    val text: String
) : MessageContent(if (user.id == userId) TYPE_OUTCOMING_TEXT else TYPE_INCOMING_TEXT, user, code) {

    companion object {
        /**
         * Wraps the sender fields in a MessageUser and passes messageId through as the message
         * code.
         */
        fun obtain(
            userId: String,
            messageId: String,
            text: String,
            senderId: String,
            senderName: String?,
            senderAvatar: String?
        ): TextMessage {
            return TextMessage(
                userId, MessageUser(senderId, senderName, senderAvatar),
                messageId, text
            )
        }
    }
}
