/*
 * Chat participant with an id and an optional name and avatar, written to and read from a Parcel,
 * including inline inside MessageContent's parcel.
 */
package com.obvario.mrzy.common_ui.message.entity

import android.os.Parcel
import android.os.Parcelable

class MessageUser(val id: String, val name: String?, val avatar: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
    }

    companion object CREATOR : Parcelable.Creator<MessageUser> {
        /**
         * Reads the three strings in write order, and a null id throws here.
         */
        override fun createFromParcel(parcel: Parcel): MessageUser {
            return MessageUser(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MessageUser?> {
            return arrayOfNulls(size)
        }
    }
}
