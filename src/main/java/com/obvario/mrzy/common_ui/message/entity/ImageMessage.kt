/*
 * Builds image chat messages whose direction comes from comparing the viewer's id with the
 * sender's id, and computes a display size for each image. obtain wraps the sender fields in a
 * MessageUser, passes the raw size to overrideImage, and stores both the raw size and the fitted
 * size as vWidth x vHeight.
 */
package com.obvario.mrzy.common_ui.message.entity

import android.view.ViewGroup
import com.obvario.mrzy.AppClient
import com.obvario.mrzy.R
import kotlin.Pair

/**
 * Messages whose sender id equals userId get TYPE_OUTCOMING_IMAGE and all others get
 * TYPE_INCOMING_IMAGE; code is passed on as the message id.
 */
class ImageMessage(val userId: String, user: MessageUser, val code: String, val remoteUrl: String, val width: Int, val height: Int, val vWidth: Int, val vHeight: Int)
    : MessageContent(if (user.id == userId) TYPE_OUTCOMING_IMAGE else TYPE_INCOMING_IMAGE, user, code) {

    companion object {

        /**
         * Read in pixels from a dimension resource on first use, so the application instance must
         * exist before the first size is computed.
         */
        private val maxWidth: Int by lazy {
            AppClient.app().resources.getDimensionPixelOffset(R.dimen.dp_171)
        }

        private val maxHeight by lazy {
            AppClient.app().resources.getDimensionPixelOffset(R.dimen.dp_220)
        }

        fun obtain(userId: String, messageId: String, imageUrl: String, senderId: String, nickName: String?, avatar: String?, imageWidth: Int, imageHeight: Int): ImageMessage {
            val overrideImage = overrideImage(imageWidth, imageHeight)
            return ImageMessage(userId, MessageUser(senderId, nickName, avatar), messageId, imageUrl, imageWidth, imageHeight, overrideImage.first, overrideImage.second)
        }

        // Scales the image size down to fit within maxWidth x maxHeight, keeping the aspect ratio;
        // images that already fit use WRAP_CONTENT, a 0 x 0 size falls back to the maximum size.
        fun overrideImage(imageWidth: Int, imageHeight: Int): Pair<Int, Int> {
            var width: Int
            var height: Int
            return when {
                imageWidth <= maxWidth && imageHeight <= maxHeight -> {
                    if (imageWidth == 0 && imageHeight == 0) {
                        width = maxWidth
                        height = maxHeight
                    } else {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    Pair(width, height)
                }
                // Only the width is too large: with limits of 171 x 220, a 342 x 100 image becomes
                // 171 x 50.
                imageWidth > maxWidth && imageHeight < maxHeight -> {
                    width = maxWidth
                    height = (imageHeight.toFloat() * width / imageWidth).toInt()
                    Pair(width, height)
                }
                imageWidth < maxWidth && imageHeight > maxHeight -> {
                    height = maxHeight
                    width = (imageWidth.toFloat() * height / imageHeight).toInt()
                    Pair(width, height)
                }
                (maxWidth * imageHeight.toFloat() / imageWidth.toFloat() > maxHeight.toFloat()) -> {
                    height = maxHeight
                    width = (imageWidth * height.toFloat() / imageHeight).toInt()
                    Pair(width, height)
                }
                else -> {
                    width = maxWidth
                    height = (imageHeight * width.toFloat() / imageWidth).toInt()
                    Pair(width, height)
                }
            }
        }
    }

}
