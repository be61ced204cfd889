/*
 * Renders chat messages of several kinds by handing each row to a registered provider: text,
 * image, file, voice, card or gif. getItemType returns the message's own itemType, which the base
 * adapter uses to pick the provider registered for that type.
 */
package com.obvario.mrzy.common_ui.message.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.message.entity.MessageContent
import provider.CardProvider
import provider.FileProvider
import provider.GifProvider
import provider.ImageProvider
import provider.TextProvider
import provider.VoiceProvider

class ProviderMultiAdapter : BaseProviderMultiAdapter<MessageContent>() {

    init {
        addItemProvider(TextProvider())
        addItemProvider(
            ImageProvider().apply {
                // Taps on this view reach the adapter's child click listener, and the voice and
                // gif rows below register their own views the same way.
                addChildClickViewIds(R.id.image)
            }
        )
        addItemProvider(FileProvider())
        addItemProvider(VoiceProvider().apply {
            addChildClickViewIds(R.id.image)
        })
        addItemProvider(CardProvider())
        addItemProvider(GifProvider().apply {
            addChildClickViewIds(R.id.image_gif)
        })
    }

    override fun getItemType(data: List<MessageContent>, position: Int): Int {
        return data[position].itemType
    }
}
