/*
 * Describes a discovered device with its capability flags and last-use time. It extends
 * LitePalSupport so LitePal can persist it, and it implements Parcelable so it can be written to
 * and rebuilt from a Parcel.
 */
package com.obvario.mrzy.ui.teacher.home.scan.discover

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

/**
 * 设备信息
 */
class DeviceInfo(
    var deviceName: String = "",//设备名称
    var deviceUrl: String = "",//设备地址
    var uuid: String? = "",
    var deviceIcon: String = "",//设备图片地址
    var isDefault: Boolean = false,//是否默认
    var isCanUse: Boolean = false,//是否可用
    var isCanScan: Boolean = false,//是否可扫描
    var isCanPrint: Boolean = false,//是否可打印
    var lastUseTime: Long = 0L,//最后一次使用时间
    var fromWhere: String = "",//发现设备时的所在地
    var isSmart: Boolean = false //是否是智能设备
) : LitePalSupport(),
    Parcelable {

    /**
     * Writes the eleven fields in constructor order, with each boolean written as 1 or 0.
     * createFromParcel reads them back in exactly this order, so any new field needs matching
     * lines in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(deviceUrl)
        parcel.writeString(uuid)
        parcel.writeString(deviceIcon)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isCanUse) 1 else 0)
        parcel.writeInt(if (isCanScan) 1 else 0)
        parcel.writeInt(if (isCanPrint) 1 else 0)
        parcel.writeLong(lastUseTime)
        parcel.writeString(fromWhere)
        parcel.writeInt(if (isSmart) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            // Reads positionally. Only uuid may come back null; the other strings are asserted
            // non-null with !!, and any nonzero int becomes true.
            return DeviceInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

}
