/*
 * Describes one class of a user, with stats such as card counts and scores. It can travel as JSON
 * through Gson, as a LitePal row, by Java serialization or in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable number is sent
 * as a 0/1 flag int, and its value follows only when the flag is 1. A new field must be added at
 * the same position on both sides.
 */
package com.obvario.mrzy.common_ui.login.entity

import android.os.Parcel
import android.os.Parcelable
import app.bridge.GradeFormatter
import java.io.Serializable
import org.litepal.crud.LitePalSupport
import com.google.gson.annotations.SerializedName

class UserClassEntity(
    val schoolId: String = "",//	学校主键
    @SerializedName("classNum")
    val classNum: Int = 0,//	班号
    @SerializedName("classGroup")
    val classGroup: Int = 0,//	年级
    @SerializedName("classUserNum")
    val classUserNum: Int = 0,
    @SerializedName("classId")
    val classId: String = "",//	班级主键
    @SerializedName("userType")
    val userType: Int = 0,//	用户身份
    @SerializedName("classCnt")
    val classCnt: Int = 0,//	班级总人数
    @SerializedName("enrollmentYear")
    val enrollmentYear: Int = 0,//	入学年份
    @SerializedName("divClass")
    val divClass: String? = "",//	小班
    @SerializedName("isRename")
    val isRename: Int = 0,//	是否重名

    @SerializedName("cardsCount")
    val cardsCount: Int? = 0,//	布置作业张数
    @SerializedName("avgScore")
    val avgScore: Float? = 0f,//	平均分
    @SerializedName("maxScore")
    val maxScore: Float? = 0f,//	最高分
    @SerializedName("minScore")
    val minScore: Float? = 0f,//	最低分
    @SerializedName("studentCount")
    val studentCount: Int? = 0,//	学生人数


    val mrId: Long = 0,

    ) : LitePalSupport(), Serializable, Parcelable {

    /**
     * Computed from classGroup, classNum and divClass on every access; it is not a stored field.
     */
    val gradeName: String
        get() = GradeFormatter.formatClassName(classGroup, classNum, divClass)


    /**
     * Missing counts are taken as 0: studentCount 40 and cardsCount 35 give 5, while a null
     * studentCount with cardsCount 3 gives -3.
     */
    fun unScanCount(): Int {
        return (studentCount ?: 0) - (cardsCount ?: 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<UserClassEntity> {
        override fun createFromParcel(parcel: Parcel): UserClassEntity {
            // Reads follow writeToParcel exactly. schoolId and classId use !! because they are
            // always written from non-null strings.
            return UserClassEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // This value is read only when the flag before it is nonzero, matching the 1
                    // written ahead of a non-null value.
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readFloat()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readFloat()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readFloat()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserClassEntity?> {
            return arrayOfNulls<UserClassEntity?>(size)
        }
    }


    override fun describeContents(): Int {
        // No file descriptors are written, so there are no content flags.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(schoolId)
        out.writeInt(classNum)
        out.writeInt(classGroup)
        out.writeInt(classUserNum)
        out.writeString(classId)
        out.writeInt(userType)
        out.writeInt(classCnt)
        out.writeInt(enrollmentYear)
        // writeString accepts null, and readString on the receiving side returns it as null.
        out.writeString(divClass)
        out.writeInt(isRename)

        // Flag 0 marks null and sends no payload. Flag 1 is followed by the value, e.g. cardsCount
        // 12 writes 1 and then 12.
        this.cardsCount.run {
            if (this == null){
                out.writeInt(0)
            }else{
                out.writeInt(1)
                out.writeInt(this)
            }
        }
        this.avgScore.run {
            if (this == null){
                out.writeInt(0)
            }else{
                out.writeInt(1)
                out.writeFloat(this)
            }
        }
        this.maxScore.run {
            if (this == null){
                out.writeInt(0)
            }else{
                out.writeInt(1)
                out.writeFloat(this)
            }
        }
        this.minScore.run {
            if (this == null){
                out.writeInt(0)
            }else{
                out.writeInt(1)
                out.writeFloat(this)
            }
        }
        this.studentCount.run {
            if (this == null){
                out.writeInt(0)
            }else{
                out.writeInt(1)
                out.writeInt(this)
            }
        }

        // It is written last, so it must stay the last read in createFromParcel.
        out.writeLong(mrId)
    }
}
