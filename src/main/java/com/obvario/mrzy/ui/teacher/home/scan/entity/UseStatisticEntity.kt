/*
 * Base usage record mapped by Gson and written to a Parcel. It is open so that the count entities
 * in this package can extend it with their own Gson fields.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.scan3.ScanMode

/**
 * kind stores a ScanMode ordinal, with NONE as the default, so reordering ScanMode changes what
 * stored or sent values mean. date is a Long and stays 0 when unset.
 */
open class UseStatisticEntity(
    //使用类型
    @SerializedName("kind")
    var kind: Int = ScanMode.NONE.ordinal,
    //打印数量
    @SerializedName("printCount")
    var printCount: Int = 0,
    @SerializedName("uuid")
    var uuid: String = "",
    //设备品牌
    @SerializedName("brand")
    var brand: String = "",
    @SerializedName("templateId")
    var templateId: String = "",
    //双面单面
    @SerializedName("duplex")
    var duplex: Boolean = false,
    //阿里云错误次数
    @SerializedName("aLiUpLoadErrorCount")
    var aLiUpLoadErrorCount: Int = 0,
    //分析错误次数
    @SerializedName("analysisErrorCount")
    var analysisErrorCount: Int = 0,
    //产生使用数据的日期
    @SerializedName("date")
    var date: Long = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nine fields in constructor order; createFromParcel reads them back positionally, so
     * both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(kind)
        parcel.writeInt(printCount)
        parcel.writeString(uuid)
        parcel.writeString(brand)
        parcel.writeString(templateId)
        parcel.writeInt(if (duplex) 1 else 0)
        parcel.writeInt(aLiUpLoadErrorCount)
        parcel.writeInt(analysisErrorCount)
        parcel.writeLong(date)
    }

    companion object CREATOR : Parcelable.Creator<UseStatisticEntity> {
        override fun createFromParcel(parcel: Parcel): UseStatisticEntity {
            // uuid, brand and templateId are asserted non-null. Since writeToParcel only receives
            // non-null Strings for them, those reads hold for data written here.
            return UseStatisticEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UseStatisticEntity?> {
            return arrayOfNulls(size)
        }
    }
}
