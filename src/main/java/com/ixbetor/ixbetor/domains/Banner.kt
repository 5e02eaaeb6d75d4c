/*
 * Banner item mapped from JSON by Gson that can also travel in a Parcel.
 */
package com.ixbetor.ixbetor.domains

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Banner(
    @SerializedName("pic") val pic: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: Int?
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: pic, title, then a presence flag. A flag of 0
     * gives a null type; otherwise the next int is the value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pic)
        parcel.writeString(title)
        // A nullable Int needs a 0/1 flag ahead of it, so type 7 writes 1 then 7, and null writes
        // only 0.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
