/*
 * Wraps two ints as a Parcelable so they can be passed through Android Intents or Bundles.
 */
package com.obvario.mrzy.common_ui.entity

import android.os.Parcel
import android.os.Parcelable

class EntitySplash(val bottomSrcId:Int,val position: Int): Parcelable{
    override fun describeContents() = 0
    /**
     * The write order here must match the constructor argument order read back in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int){
        out.writeInt(bottomSrcId)
        out.writeInt(position)
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntitySplash>{
            override fun createFromParcel(parcel: Parcel): EntitySplash{
                return EntitySplash(parcel.readInt(),parcel.readInt())
            }
            override fun newArray(size: Int): Array<EntitySplash?>{
                return arrayOfNulls(size)
            }
        }
    }
}
