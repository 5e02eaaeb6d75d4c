/*
 * One student's attendance entry in a class, read from JSON by Gson and passed between screens as
 * a Parcelable. The status code drives both the label and the colour shown for the entry.
 */
package com.ixbetor.ixbetor.domains

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ClassStudent(
    @SerializedName("id") val id: String?,
    @SerializedName("status") var status: Int?,
    @SerializedName("studentGender") val studentGender: Int?,
    @SerializedName("studentId") val studentId: String?,
    @SerializedName("studentName") val studentName: String?
) : Parcelable {
    /**
     * selected and student are excluded by Expose and are not written to the parcel, so they reset to
     * false and null after parcelling.
     */
    @Expose
    var selected: Boolean = false
    @Expose
    var student: Student? = null

    /**
     * Codes 2 and 3 both read as signed in. A null or unknown status yields a single space rather
     * than an empty string.
     */
    val statusName: String get() = when (status) {
        1 -> "未签到"
        2 -> "已签到"
        3 -> "已签到"
        4 -> "已请假"
        5 -> "旷课"
        else -> " "
    }
    //状态颜色
    val statusColor: Int get() = when (status) {
        // Signed-in codes 2 and 3 share the same blue. Status 1, null or any unknown code falls
        // through to grey.
        2 -> Color.parseColor("#1B68FF")
        3 -> Color.parseColor("#1B68FF")
        4 -> Color.parseColor("#FF1B1B")//请假
        5 -> Color.parseColor("#FFB11B")//旷课
        else -> Color.parseColor("#9A9A9A")//灰色
    }


    /**
     * Must mirror the write order: id, status flag and value, gender flag and value, studentId,
     * studentName. Any mismatch shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each nullable Int is written as a 0/1 presence flag, with the value only when present.
        // Status 2 writes 1 then 2, and null writes just 0.
        status.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        studentGender.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(studentId)
        parcel.writeString(studentName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassStudent> {
        override fun createFromParcel(parcel: Parcel): ClassStudent {
            return ClassStudent(parcel)
        }

        override fun newArray(size: Int): Array<ClassStudent?> {
            return arrayOfNulls(size)
        }
    }
}
