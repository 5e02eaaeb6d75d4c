/*
 * Holds a student's profile parsed by Gson and is written inline inside ScanResult's parcel.
 * Parcel stores values without names, so writeToParcel and CREATOR.createFromParcel must keep the
 * same field order. The Boolean goes as an int 1 or 0, and the nullable gender is preceded by a
 * presence flag.
 */
package com.ixbetor.ixbetor.domains

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Student(
    @SerializedName("blnHaveCourse")
    val blnHaveCourse: Boolean = false,
    @SerializedName("clazz")
    val clazz: Int,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("grade")
    val grade: Int,
    @SerializedName("gradeName")
    val gradeName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("period")
    val period: Int,
    @SerializedName("schoolName")
    val schoolName: String?,
    @SerializedName("specialCaseType")
    val specialCaseType: Int,
    @SerializedName("studentNo")
    val studentNo: String?,
    @SerializedName("tel")
    val tel: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (blnHaveCourse) 1 else 0)
        out.writeInt(clazz)

        // writeInt cannot carry null, so a 1 or 0 flag tells the reader whether a gender int
        // follows.
        gender?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeInt(grade)
        // writeString accepts null, so the nullable strings need no presence flag.
        out.writeString(gradeName)
        out.writeString(id)
        out.writeString(name)
        out.writeInt(period)
        out.writeString(schoolName)
        out.writeInt(specialCaseType)
        out.writeString(studentNo)
        // tel is the last value written, and ScanResult writes teacherName right after it, so any
        // new field must be added at the same spot in both methods.
        out.writeString(tel)
    }

    companion object CREATOR : Parcelable.Creator<Student> {
        override fun createFromParcel(parcel: Parcel): Student {
            // Arguments are read left to right. With gender flag 0, the next int read is grade,
            // because no gender value was written.
            return Student(
                parcel.readInt() != 0,
                parcel.readInt(),
                //gender
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Student?> {
            return arrayOfNulls(size)
        }
    }
}
