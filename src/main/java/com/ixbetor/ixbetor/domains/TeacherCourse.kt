/*
 * Describes one scheduled course for a teacher, mapped from JSON by Gson field names and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one
 * fixed field order. Each nullable number is preceded by an int presence flag, and the student
 * list by a flag and a count, so both sides must always change together. Computed properties build
 * display strings for the title, weekday and date, planned time span and sign-in time.
 */
package com.ixbetor.ixbetor.domains

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.ext.formatDate

/**
 * 教师课程信息
 */
@Keep
data class TeacherCourse(
    @SerializedName("torvoTorDate")
    val torvoTorDate: Long?,
    @SerializedName("courseBeginTime")
    val courseBeginTime: String?,
    @SerializedName("courseDateBeginTime")
    val courseDateBeginTime: Long?,
    @SerializedName("courseEndTime")
    val courseEndTime: String?,
    @SerializedName("courseName")
    val courseName: String?,
    @SerializedName("coursePackClazzNo")
    val coursePackClazzNo: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("room")
    val room: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("signDate")
    val signDate: Long?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("studentLeaveNum")
    val studentLeaveNum: Int = 0,
    @SerializedName("studentSignList")
    val studentSignList: List<ClassStudent>?,
    @SerializedName("studentTotalNum")
    val studentTotalNum: Int = 0,
    @SerializedName("studentUnSignNum")
    val studentUnSignNum: Int = 0,
    @SerializedName("teacherId")
    val teacherId: String?,
    @SerializedName("teacherName")
    val teacherName: String?,
    @SerializedName("week")
    val week: Int
)  : Parcelable{
    /**
     * Counts students expected to sign as total minus those on leave, e.g. 30 total with 2 on
     * leave gives 28; it does not read studentUnSignNum.
     */
    val unSignNumber: Int get() = studentTotalNum - studentLeaveNum

    /**
     * Named CREATOR so the Parcelable framework finds it on the class; reads fields back in
     * exactly the order writeToParcel wrote them.
     */
    companion object CREATOR : Parcelable.Creator<TeacherCourse> {
        override fun createFromParcel(parcel: Parcel): TeacherCourse {
            // For each nullable number, a leading int of 0 restores null and any other value means
            // the number follows.
            return TeacherCourse(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let {
                    // A zero flag restores null, so a null list and an empty list (flag 1, count
                    // 0) stay distinct after a round trip.
                    if (it == 0) null else mutableListOf<ClassStudent>()
                        .also { list ->
                            repeat(parcel.readInt()) {
                                // Each student reads its own fields from the same parcel, so
                                // ClassStudent's write and read order must match as well.
                                list.add(ClassStudent.CREATOR.createFromParcel(parcel))
                            }
                        }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TeacherCourse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 1 or 0 flag written before each nullable number mirrors the reader; reordering or
        // dropping any write here misaligns every later read.
        if (torvoTorDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(torvoTorDate)
        }

        out.writeString(courseBeginTime)
        if (courseDateBeginTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(courseDateBeginTime)
        }
        out.writeString(courseEndTime)
        out.writeString(courseName)
        if (coursePackClazzNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(coursePackClazzNo)
        }

        out.writeString(id)
        out.writeString(name)
        out.writeString(room)
        out.writeString(roomId)
        if (signDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(signDate)
        }

        out.writeInt(status)
        out.writeInt(studentLeaveNum)
        if (studentSignList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count precedes the elements so the reader knows how many ClassStudent records to
            // consume.
            out.writeInt(studentSignList.size)
            studentSignList.forEach {
                it.writeToParcel(out, flags)
            }
        }

        out.writeInt(studentTotalNum)
        out.writeInt(studentUnSignNum)
        out.writeString(teacherId)
        out.writeString(teacherName)
        out.writeInt(week)
    }

    fun getSignTimeString(): String {
        // A null signDate yields a single space rather than an empty string.
        return signDate?.let { formatDate(it, "HH:mm:ss") } ?: " "
    }

    /**
     * Example: courseName "Math", coursePackClazzNo 3 and name "A" give "Math(3班)-A"; null fields
     * appear as the text "null".
     */
    val title: String
        get() = "$courseName(${coursePackClazzNo}班)-$name"

    val time: String
        get() = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")[week].let {
            StringBuilder()
                .append(courseDateBeginTime?.let { it1 -> it1.formatDate() } ?: "")
                .append(" ")
                .append(it)
        }.toString()

    /**
     * Joins the two plain time strings as given, e.g. "08:00 - 09:40"; a null end shows as "null".
     */
    val planTime: String
        get() = "$courseBeginTime - $courseEndTime"
}
