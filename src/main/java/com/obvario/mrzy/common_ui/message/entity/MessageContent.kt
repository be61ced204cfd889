/*
 * Base chat message that holds a view type, sender, id, creation time and a showData flag, and
 * writes them to a Parcel and reads them back through CREATOR.
 */
package com.obvario.mrzy.common_ui.message.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

open class MessageContent(val itemType: Int, val user: MessageUser, val messageId: String, var createdAt: Date = Date(), var showData: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; the user is written inline by
     * its own writer and showData as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        user.writeToParcel(parcel, flags)
        parcel.writeString(messageId)
        parcel.writeSerializable(createdAt)
        parcel.writeInt(if (showData) 1 else 0)
    }

    companion object {

        const val TYPE_INCOMING_TEXT = 1
        const val TYPE_INCOMING_IMAGE = 2
        const val TYPE_OUTCOMING_TEXT = 3
        const val TYPE_OUTCOMING_IMAGE = 4
        const val TYPE_INCOMING_GIF = 5
        const val TYPE_OUTCOMING_GIF = 6

        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageContent> {
            override fun createFromParcel(parcel: Parcel): MessageContent {
                // Always yields a base MessageContent, and a null message id in the parcel throws
                // here.
                return MessageContent(
                        parcel.readInt(),
                        MessageUser.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readSerializable() as Date,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MessageContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
