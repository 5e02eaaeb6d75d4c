/*
 * Holds one scan result that Gson fills from the JSON keys named in @SerializedName, and carries
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle fields in the same order. The nested Student goes after an int flag and is written inline
 * by Student's own writeToParcel. The computed properties turn the raw fields into display text
 * and a drawable id chosen by status.
 */
package com.ixbetor.ixbetor.domains

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixbetor.ixbetor.R
import app.ext.formatDate

@Keep
data class ScanResult(
    @SerializedName("courseBeginTime")
    val courseBeginTime: String?,
    @SerializedName("courseEndTime")
    val courseEndTime: String?,
    @SerializedName("courseName")
    val courseName: String?,
    @SerializedName("coursePackClazzNo")
    val coursePackClazzNo: Int = 0,
    @SerializedName("createTime")
    val createTime: Long = 0,
    @SerializedName("name")
    val name: String?,
    @SerializedName("room")
    val room: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("student")
    val student: Student?,
    @SerializedName("teacherName")
    val teacherName: String?,
    @SerializedName("week")
    val week: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(courseBeginTime)
        out.writeString(courseEndTime)
        out.writeString(courseName)
        out.writeInt(coursePackClazzNo)
        out.writeLong(createTime)
        out.writeString(name)
        out.writeString(room)
        out.writeInt(status)
        // A 1 followed by the Student's fields, or a lone 0, tells createFromParcel whether a
        // Student follows. Without the flag, every later read would shift.
        student?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // teacherName and week come after the whole student block, so the reader must consume the
        // flag and any Student fields before reading them.
        out.writeString(teacherName)
        out.writeInt(week)
    }

    companion object CREATOR : Parcelable.Creator<ScanResult> {
        override fun createFromParcel(parcel: Parcel): ScanResult {
            // Kotlin evaluates arguments left to right, so each read takes the value written at
            // the same position in writeToParcel.
            return ScanResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                //student
                if (parcel.readInt() == 0) null else Student.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScanResult?> {
            return arrayOfNulls(size)
        }
    }

    val timeString: String
        get() = createTime.formatDate("yyyy.MM.dd HH:mm:ss")

    /**
     * Example: courseName "Math", coursePackClazzNo 3 and name "A" give "Math(3)班 - A". A null
     * courseName or name shows as the text null.
     */
    val title: String
        get() = "${courseName}(${coursePackClazzNo})班 - $name"

    /**
     * Null begin or end times appear as the text null on either side of the dash.
     */
    val planTime: String
        get() = "$courseBeginTime - $courseEndTime"

    /**
     * Status 1 and 2 each have their own label, and every other value, including 0, falls to the
     * last label.
     */
    val statusName: String
        get() = when (status) {
            1 -> "家属接送成功"
            2 -> "今日未签到"
            else -> "查无此学生"
        }

    /**
     * Uses the same status cases as statusName, so the icon and the label always match.
     */
    val statusImage: Int
        get() = when (status) {
            1 -> R.mipmap.icon_pick_up_success
            2 -> R.mipmap.icon_pick_up_warn
            else -> R.mipmap.icon_pick_up_failure
        }
}
