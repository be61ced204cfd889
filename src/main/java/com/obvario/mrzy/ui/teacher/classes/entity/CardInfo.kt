/*
 * Holds a class's member counts (total, teachers, students and invited students) and writes them
 * to a Parcel as four ints in declaration order.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import android.os.Parcel
import android.os.Parcelable

data class CardInfo(
    val userCount: Int,//总人数
    val teacherCount: Int,//教师数量
    val studentCount: Int,//学生数量
    val inStudentCount: Int //邀请学生数量
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userCount)
        dest.writeInt(teacherCount)
        dest.writeInt(studentCount)
        dest.writeInt(inStudentCount)
    }

    companion object CREATOR : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel): CardInfo {
            // The four reads must follow the write order in writeToParcel. Since every field is an
            // int, swapping two would silently exchange the counts.
            return CardInfo(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
