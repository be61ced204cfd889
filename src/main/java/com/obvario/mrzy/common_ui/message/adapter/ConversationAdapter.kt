/*
 * Shows conversations as data-bound rows and keeps the list in step with changes. Callers add rows
 * with insertConversation, refresh or move them with updateConversation, and can check presence
 * first with hasConversation, which matches on id only.
 */
package com.obvario.mrzy.common_ui.message.adapter

import android.graphics.Color
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.message.entity.ConversationEntity
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.ConversationItemBinding3
import app.settings.DateUtils
import app.settings.ImageLoader
import app.sticker.EmojiTextUtil

class ConversationAdapter constructor(
    @LayoutRes layoutId: Int = R.layout.item_custom_message_dialog
) : BaseBindAdapter<ConversationEntity, ConversationItemBinding3>(layoutId, 16) {
    init {
        // Taps on the delete button and the row container reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.iv_del, R.id.dialogContainer)
    }

    /**
     * The index must lie in 0..data.size, and only that one slot is notified.
     */
    fun insertConversation(conversation: ConversationEntity, index: Int) {
        data.add(index, conversation)
        notifyItemInserted(index)
    }

    /**
     * @param index the conversation's position
     */
    fun updateConversation(conversation: ConversationEntity, index: Int) {
        // Here single throws unless exactly one stored entry has this id.
        val oldData = data.single { it.id == conversation.id }
        // Only a change in last message, date or unread count triggers a refresh; other field
        // changes are ignored.
        if (oldData.lastMessage != conversation.lastMessage
            || oldData.date.time != conversation.date.time
            || oldData.unreadCount != conversation.unreadCount
        ) {
            val originIndex = getItemPosition(oldData)
            if (originIndex == index) {
                data[originIndex] = conversation
                notifyItemChanged(originIndex)
            } else {
                // The index counts positions after removal, so an entry at 3 moved to index 0 is
                // removed from 3 and then added at 0.
                data.remove(oldData)
                notifyItemRemoved(originIndex)
                data.add(index, conversation)
                notifyItemInserted(index)
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ConversationItemBinding3>, item: ConversationEntity) {
        super.convert(holder, item)
        holder.dataBinding?.let {
            ImageLoader
                .loadImage(context, item.dialogPhoto, it.avatar)
            it.nameView.text = DateUtils
                .formatDate(item.date.time, 19)
            // Each bind registers the listener again, so a recycled row's background follows its
            // own swipe state.
            it.swipeLayout.setOnStateChangeListener { isClose ->
                setItemBackground(it, isClose)
            }
            EmojiTextUtil.setEmojiText(context, it.messageView, item.lastMessage, 0)
        }
    }

    companion object{
        /**
         * The background is white when the swipe layout is closed and transparent while it is
         * open.
         */
        fun setItemBackground(itemBinding: ConversationItemBinding3, isClose: Boolean) {
            if (isClose) {
                itemBinding.swipeLayout.setBackgroundColor(Color.parseColor("#ffffff"))
            } else {
                itemBinding.swipeLayout.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }

    }

    fun hasConversation(conversation: ConversationEntity): Boolean {
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().id == conversation.id) {
                return true
            }
        }
        return false
    }

}
