/*
 * Holds a scan job's settings for JSON through Gson and for transfer through a Parcel. The
 * defaults are PHONE, CARD and EXAM with A4 paper, and both color mode and ifDouble are off until
 * set.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvario.scan.entity.PageSize

/**
 * cardType is filled from either a cardType or a workType JSON key. paperType holds the PageSize
 * value as text and may be null.
 */
class ScanEntity(
    @SerializedName("device")
    val device: String = "PHONE",
    @SerializedName("templateId")
    val templateId: Int = 0,
    @SerializedName("templateKind")
    val templateKind: String = "CARD",
    @SerializedName(value = "cardType", alternate = ["workType"])
    val cardType: String = "EXAM",
    @SerializedName("paperType")
    var paperType: String? = PageSize.PAGE_A4.toString(),
    @SerializedName("colorMode")
    var colorMode: Boolean = false,
    @SerializedName("ifDouble")
    var ifDouble: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel, and each boolean is written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device)
        parcel.writeInt(templateId)
        parcel.writeString(templateKind)
        parcel.writeString(cardType)
        parcel.writeString(paperType)
        parcel.writeInt(if (colorMode) 1 else 0)
        parcel.writeInt(if (ifDouble) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<ScanEntity> {
        override fun createFromParcel(parcel: Parcel): ScanEntity {
            // device, templateKind and cardType are asserted non-null on read, while paperType
            // stays nullable.
            return ScanEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ScanEntity?> {
            return arrayOfNulls(size)
        }
    }

}
