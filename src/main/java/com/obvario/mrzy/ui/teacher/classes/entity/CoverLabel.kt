/*
 * Carries a cover label's id, text, x/y position and remark, and writes and reads these five
 * fields through a Parcel by hand.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import android.os.Parcel
import android.os.Parcelable

data class CoverLabel(val coverLabelId: Int, val coverLabel: String, val x: Int, val y: Int, val labelRemark:String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(coverLabelId)
        writeString(coverLabel)
        writeInt(x)
        writeInt(y)
        writeString(labelRemark)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CoverLabel>{
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads the fields in writeToParcel's exact order; a null string in either text slot
            // throws at !!.
            CoverLabel(readInt(), readString()!!, readInt(), readInt(), readString()!!)
        }
        override fun newArray(size: Int) = arrayOfNulls<CoverLabel>(size)
    }
}
