/*
 * Carries one album photo or file and flattens it into a Parcel by hand, so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * The nullable coverLabel list is stored as a 0/1 presence flag, then a count, then each
 * CoverLabel in its own parcel form.
 */
package com.obvario.mrzy.ui.teacher.classes.entity

import android.os.Parcel
import android.os.Parcelable

data class BelreBexPhotoEntity(
    val title: String,
    val time: String,
    val url: String,
    val userAvatar: String? = null,
    val desc: String? = null,
    val fileType: Int,
    val albumId: Int,
    val classId: Int,
    val coverLabel: List<CoverLabel>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(time)
        dest.writeString(url)
        dest.writeString(userAvatar)
        dest.writeString(desc)
        dest.writeInt(fileType)
        dest.writeInt(albumId)
        dest.writeInt(classId)
        // A 0 marks a null list. An empty list writes 1 and then size 0, so null and empty stay
        // distinct after a round trip.
        if (coverLabel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coverLabel.size)
            coverLabel.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BelreBexPhotoEntity> {
        override fun createFromParcel(parcel: Parcel): BelreBexPhotoEntity {
            // title, time and url are asserted non-null with !!, so a parcel that holds null in
            // any of them throws here. userAvatar and desc may be null.
            return BelreBexPhotoEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Example: flag 1 and size 2 read two CoverLabel records in a row, each using
                    // exactly what its writeToParcel wrote.
                    val size = parcel.readInt()
                    val arrayList = ArrayList<CoverLabel>(size)
                    for (i in 0 until size) {
                        arrayList.add(CoverLabel.CREATOR.createFromParcel(parcel))
                    }
                    arrayList
                }
            )
        }

        override fun newArray(size: Int): Array<BelreBexPhotoEntity?> = arrayOfNulls(size)
    }
}
