/*
 * Renders conversation search results, binding the avatar, formatted date and emoji-rendered last
 * message for each row. Matching is handed to the base adapter with a FuzzyMatcher.
 * ConversationEntity takes part as a FuzzySearchItem, exposing its dialog name and fuzzy keys.
 */
package com.obvario.mrzy.common_ui.message.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.message.entity.ConversationEntity
import com.obvario.uimodel.ui.search.FuzzySearchBaseAdapter
import app.databinding.ConversationItemBinding
import search.FuzzyMatcher
import app.settings.DateUtils
import app.settings.ImageLoader
import app.sticker.EmojiTextUtil

class ConversationSearchAdapter(@LayoutRes layoutId: Int = R.layout.item_conversation_search) :
    FuzzySearchBaseAdapter<ConversationEntity, ConversationItemBinding>(
        FuzzyMatcher(), layoutId, 16
    ) {
    override fun convert(holder: BaseDataBindingHolder<ConversationItemBinding>, item: ConversationEntity) {
        // Base binding runs first, then the row's own views are set.
        super.convert(holder, item)
        holder.dataBinding?.let {
            ImageLoader
                .loadImage(context, item.dialogPhoto, it.avatar)
            it.timeText.text = DateUtils
                .formatDate(item.date.time, 19)
            EmojiTextUtil.setEmojiText(context, it.messageText, item.lastMessage, 0)
        }
    }

}
