/*
 * Binds the rows of a multi-type chat list: each concrete provider fixes one item view type, one
 * layout and whether the row is incoming, and one of the three row bases adds the message body.
 * The base convert runs first through super.convert and fills the time line and, for incoming
 * rows, the avatar. The subclass then casts the item to its message class and fills either emoji
 * text or an image sized by bindImage. Each cast holds only if the adapter routes an item to the
 * provider registered for that item's view type.
 */
package provider

import android.widget.ImageView
import app.settings.DateUtils
import app.settings.ImageLoader
import app.sticker.EmojiTextUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.message.entity.GifMessage
import com.obvario.mrzy.common_ui.message.entity.ImageMessage
import com.obvario.mrzy.common_ui.message.entity.MessageContent
import com.obvario.mrzy.common_ui.message.entity.TextMessage

/**
 * One chat row type of ProviderMultiAdapter (item types as in MessageContent). The time line shows
 * only on messages marked showData; incoming rows show the sender's avatar.
 */
abstract class MessageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val incoming: Boolean
) : BaseItemProvider<MessageContent>() {

    override fun convert(helper: BaseViewHolder, item: MessageContent) {
        // Rows are recycled, so the time line's visibility is set on every bind; a reused row
        // never keeps the visibility of the message it showed before.
        helper.setGone(R.id.messageDate, !item.showData)
        // The text is set even while the line is hidden, so it is already right when showData
        // makes it visible.
        helper.setText(R.id.messageDate, DateUtils.formatDate(item.createdAt.time, 18))
        // Only incoming rows look up messageUserAvatar, so outgoing layouts do not need that view.
        if (incoming) {
            ImageLoader.loadImage(context, item.user.avatar ?: "", helper.getView(R.id.messageUserAvatar))
        }
    }

    /** Shows an image or gif message at its display size. */
    fun bindImage(imageView: ImageView, url: String, width: Int, height: Int) {
        // The message's display size is written into the view's existing layout params before
        // loading. A recycled view therefore takes this message's size (say 300 by 200) rather
        // than the previous row's.
        imageView.layoutParams = imageView.layoutParams.apply {
            this.width = width
            this.height = height
        }
        // Loading starts only after the size is set, so the image is placed in a view that already
        // has its final dimensions.
        ImageLoader.loadImage(context, url, imageView)
    }
}

open class TextRowProvider(itemViewType: Int, layoutId: Int, incoming: Boolean) :
    MessageProvider(itemViewType, layoutId, incoming) {
    override fun convert(helper: BaseViewHolder, item: MessageContent) {
        // The shared date and avatar binding runs before the body, and every row type keeps this
        // order.
        super.convert(helper, item)
        // The cast throws if a message that is not a TextMessage reaches a text row type.
        EmojiTextUtil.setEmojiText(context, helper.getView(R.id.messageText), (item as TextMessage).text, 0)
    }
}

open class ImageRowProvider(itemViewType: Int, layoutId: Int, incoming: Boolean) :
    MessageProvider(itemViewType, layoutId, incoming) {
    override fun convert(helper: BaseViewHolder, item: MessageContent) {
        super.convert(helper, item)
        val image = item as ImageMessage
        // The URL and size both come from the ImageMessage, so the view is resized and loaded in
        // one step.
        bindImage(helper.getView(R.id.image), image.remoteUrl, image.vWidth, image.vHeight)
    }
}

open class GifRowProvider(itemViewType: Int, layoutId: Int, incoming: Boolean) :
    MessageProvider(itemViewType, layoutId, incoming) {
    override fun convert(helper: BaseViewHolder, item: MessageContent) {
        super.convert(helper, item)
        val gif = item as GifMessage
        // Gif rows use the image_gif view id, so their layouts must contain that view rather than
        // image.
        bindImage(helper.getView(R.id.image_gif), gif.remoteUrl, gif.vWidth, gif.vHeight)
    }
}

/** Incoming text. */
class TextProvider : TextRowProvider(MessageContent.TYPE_INCOMING_TEXT, R.layout.item_custom_incoming_text_message, true)

/** Incoming image. */
class ImageProvider : ImageRowProvider(MessageContent.TYPE_INCOMING_IMAGE, R.layout.item_custom_incoming_image_message, true)

/** Text sent by the user. */
class FileProvider : TextRowProvider(MessageContent.TYPE_OUTCOMING_TEXT, R.layout.item_custom_outcoming_text_message, false)

/** Image sent by the user. */
class VoiceProvider : ImageRowProvider(MessageContent.TYPE_OUTCOMING_IMAGE, R.layout.item_custom_outcoming_image_message, false)

/** Incoming gif or sticker. */
class CardProvider : GifRowProvider(MessageContent.TYPE_INCOMING_GIF, R.layout.item_custom_incoming_gif_message, true)

/** Gif or sticker sent by the user. */
class GifProvider : GifRowProvider(MessageContent.TYPE_OUTCOMING_GIF, R.layout.item_custom_outcoming_gif_message, false)
