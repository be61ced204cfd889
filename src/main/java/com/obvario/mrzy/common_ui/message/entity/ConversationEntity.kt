/*
 * Holds one displayed conversation that can be searched by dialog name and fuzzy keys and sorted
 * by letters. lastMessage, date and unreadCount are vars, and ConversationAdapter compares these
 * values when it decides whether to refresh a row. The entity is parcelled field by field.
 * Equality covers the seven constructor fields and leaves the two search fields out.
 */
package com.obvario.mrzy.common_ui.message.entity

import android.os.Parcel
import android.os.Parcelable
import search.FuzzySearchItem
import search.SortItem
import java.util.Date

data class ConversationEntity constructor(
    val id: String,
    val dialogName: String,
    val dialogPhoto: String,
    val user: MessageUser,
    var lastMessage: String?,
    var date: Date,
    var unreadCount: Int,
) : FuzzySearchItem, SortItem, Parcelable {

    /**
     * Both search fields start null and are set from outside. They are not written to the parcel,
     * so a restored copy has them null.
     */
    var mSortLetters: String? = null
    var mFuzzySearchKey: List<String>? = null

    override fun getSourceKey(): String {
        return dialogName
    }

    /**
     * A null key list yields an empty list and null sort letters yield an empty string, so callers
     * never receive null.
     */
    override fun getFuzzyKey(): List<String> {
        return mFuzzySearchKey ?: ArrayList()
    }

    override fun getSortLetters(): String {
        return mSortLetters ?: ""
    }

    /**
     * The write order must match the read order in CREATOR, and the user's fields sit inline
     * between dialogPhoto and lastMessage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dialogName)
        parcel.writeString(dialogPhoto)
        user.writeToParcel(parcel, flags)
        parcel.writeString(lastMessage)
        parcel.writeSerializable(date)
        parcel.writeInt(unreadCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the seven constructor fields, leaving out mSortLetters and mFuzzySearchKey, in step
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationEntity) return false

        val that = other
        if (id != that.id) return false
        if (dialogName != that.dialogName) return false
        if (dialogPhoto != that.dialogPhoto) return false
        if (user != that.user) return false
        if (lastMessage != that.lastMessage) return false
        if (date != that.date) return false
        return unreadCount == that.unreadCount
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + dialogName.hashCode()
        result = 31 * result + dialogPhoto.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + unreadCount
        return result
    }

    override fun toString(): String {
        return "ConversationEntity(id=$id, dialogName=$dialogName, dialogPhoto=$dialogPhoto, " +
                "user=$user, lastMessage=$lastMessage, date=$date, unreadCount=$unreadCount)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationEntity> = object : Parcelable.Creator<ConversationEntity> {
            override fun createFromParcel(parcel: Parcel): ConversationEntity {
                // Reads fields back in write order. Only lastMessage may be null, and the three
                // leading strings are asserted non-null.
                return ConversationEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MessageUser.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ConversationEntity?> {
                return arrayOfNulls(size)
            }
        }
    }


}
