/*
 * Holds a notification's id, message type, url, title and optional userType, and lets it be
 * written to and rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, or every later value is read from the wrong position.
 */
package com.ixbetor.ixbetor.domains

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Notification(
    @SerializedName("id")
    var id: String?,
    @SerializedName("messageType")
    var messageType: Int = 0,
    @SerializedName("url")
    var url: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("userType")
    var userType: Int?
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            with(this) {
                writeString(id)
                writeInt(messageType)
                writeString(url)
                writeString(title)
                // a presence flag precedes the nullable userType
                val type = userType
                // For example, userType 2 writes 1 then 2, while null writes only 0, so the reader
                // consumes one int instead of two.
                if (type == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(type)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup needs
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
