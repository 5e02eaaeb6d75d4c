/*
 * Models a user that Gson parses from JSON and Android passes between components as a Parcelable.
 * writeToParcel and the CREATOR companion must stay in lockstep, because fields are written and
 * read back in one fixed order. Adding or reordering a field therefore means changing both.
 * getGenderName turns the numeric gender code into a display label.
 */
package com.ixbetor.ixbetor.domains

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class User(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("gender")
        val gender: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("tel")
        val tel: String?,
        @SerializedName("token")
        var token: String?,
        @SerializedName("alias")
        var alias: String?,
        @SerializedName("userType")
        var userType: Int = 0,
        @SerializedName("blnBindAppleAccount")
        var blnBindAppleAccount: Boolean = false,
        @SerializedName("blnBindWx")
        var blnBindWx: Boolean = false
) : Parcelable {
    /**
     * Codes 0 and 1 each get their own label; null and every other code share one fallback label,
     * so a gender of 2 returns the same text as null.
     */
    fun getGenderName(): String {
        if (gender == null) {
            return "未知"
        }
        return when (gender) {
            0 -> "女"
            1 -> "男"
            else -> "未知"
        }
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // The second readInt is evaluated only when the presence flag is nonzero, so a null
            // gender consumes one int, not two.
            return User(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.let {
            it.writeString(avatar)
            // gender is written as a presence flag followed by its value
            if (gender == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeInt(gender)
            }
            it.writeString(name)
            it.writeString(tel)
            it.writeString(token)
            it.writeString(alias)
            it.writeInt(userType)
            // Booleans are written as 1 or 0 because createFromParcel rebuilds them with readInt()
            // != 0.
            it.writeInt(if (blnBindAppleAccount) 1 else 0);
            it.writeInt(if (blnBindWx) 1 else 0);
        }
    }
}
