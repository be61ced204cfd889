/*
 * Describes a gif chat message whose item type depends on whether the sender is the current user.
 * obtain builds one from raw fields. It keeps the original size and adds a second size from
 * ImageMessage.overrideImage as vWidth and vHeight.
 */
package com.obvario.mrzy.common_ui.message.entity

class GifMessage constructor(
    val userId: String,
    user: MessageUser,
    val code: String,
    val remoteUrl: String,
    val width: Int,
    val height: Int,
    val vWidth: Int,
    val vHeight: Int
) : MessageContent((if (user.id == userId)
    // item type: 6 when sent by the current user, 5 when received
    TYPE_OUTCOMING_GIF
else
    TYPE_INCOMING_GIF), user, code) {

    companion object{

        fun obtain(
            userId: String,
            messageId: String,
            imageUrl: String,
            senderId: String,
            userName: String?,
            userAvatar: String?,
            width: Int,
            height: Int
        ): GifMessage {
            val realWH: Pair<Int, Int> = ImageMessage.overrideImage(width,height)
            // messageId becomes the message code and senderId becomes the sender's id, so the gif
            // is outgoing when senderId equals userId.
            return GifMessage(
                userId,
                MessageUser(senderId, userName, userAvatar),
                messageId,
                imageUrl,
                width,
                height,
                realWH.first,
                realWH.second
            )
    }
}
}
