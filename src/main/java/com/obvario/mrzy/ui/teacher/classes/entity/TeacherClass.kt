/*
 * Describes one class in a teacher's class list, with selection and edit flags that can be changed
 * in place, and implements Parcelable by hand. writeToParcel and createFromParcel must stay in
 * lockstep. Each field is written and read in the same order, booleans go as 1 or 0 ints, and the
 * user list goes as a count followed by that many records.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

public data class TeacherClass(
        val isDiv: Boolean,
        val className: String = "",
        val classId: Int,
        val isCurrentAdmin: Boolean = false,
        var selected: Boolean = false,
        val cardInfo: CardInfo,
        val userList: List<ClassUserInfo>,
        var isEdit: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A field added here must be written at the position where createFromParcel reads it, or every
     * later field is read out of alignment.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(if (isDiv) 1 else 0)
        out.writeString(className)
        out.writeInt(classId)
        out.writeInt(if (isCurrentAdmin) 1 else 0)
        out.writeInt(if (selected) 1 else 0)
        cardInfo.writeToParcel(out, i)
        // Count prefix: a list of 2 users writes 2, then two ClassUserInfo records, and the reader
        // loops that many times.
        out.writeInt(userList.size)
        for (userInfo in userList) {
            userInfo.writeToParcel(out, i)
        }
        // isEdit goes last, after the variable-length list, to match the final readInt in
        // createFromParcel.
        out.writeInt(if (isEdit) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TeacherClass> {
        override fun createFromParcel(source: Parcel): TeacherClass {
            val isDiv = source.readInt() != 0
            // The non-null assertion holds because writeToParcel writes className, which is a
            // non-null String.
            val className = source.readString()!!

            val classId = source.readInt()
            val isCurrentAdmin = source.readInt() != 0
            val selected = source.readInt() != 0
            val cardInfo = CardInfo.CREATOR.createFromParcel(source)
            val userList: MutableList<ClassUserInfo> = arrayListOf<ClassUserInfo>()
            // The range bound is evaluated once, so only the count written before the list is
            // consumed here.
            for (i in 0 until source.readInt()) {
                userList.add(parcelableCreator<ClassUserInfo>().createFromParcel(source))
            }
            // This final readInt runs after the loop, so it picks up the isEdit flag written after
            // the list.
            return TeacherClass(isDiv, className, classId, isCurrentAdmin, selected, cardInfo,
                    userList, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TeacherClass?> = arrayOfNulls(size)
    }
}
