/*
 * Holds a batch of conversation records as one sessions list.
 */
package com.obvario.mrzy.common_ui.message.entity

data class ConversationList(
    val sessions: List<Conversation>
)
