/*
 * Request body that lists the target open ids to mark as read.
 */
package com.obvario.mrzy.common_ui.message.entity

data class ReadMessageRequest(
        val targetOpenIds: List<String>
)
