package model

import android.os.Parcel
import android.os.Parcelable

/**
 * A class the signed-in user belongs to (from getMyClass): its id, name, number of students, and
 * the user's identity in it (1-based, as in R.array.identityType); text is the name of a custom
 * class, empty for an ordinary one.
 */
data class ClassInfo(
    val id: String = "",
    var name: String = "",
    var count: Int = 0,
    val identityType: Int = 1,
    val text: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(count)
        out.writeInt(identityType)
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ClassInfo> {
        override fun createFromParcel(parcel: Parcel): ClassInfo =
            ClassInfo(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(), parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<ClassInfo?> = arrayOfNulls(size)
    }
}
