/*
 * Request body that names the single conversation target to remove.
 */
package com.obvario.mrzy.common_ui.message.entity

data class RemoveConversation(
        val targetOpenId: String
)
