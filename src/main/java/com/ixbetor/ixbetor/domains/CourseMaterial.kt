/*
 * Purchasable course material parsed by Gson and passed between Android components as a
 * Parcelable.
 */
package com.ixbetor.ixbetor.domains

import android.os.Parcelable
import androidx.annotation.Keep
import app.ext.formatNumber
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CourseMaterial(
        @SerializedName("brief") val brief: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("pic") val pic: String?,
        @SerializedName("price") val price: Double
) : Parcelable {
    /**
     * Left out of the parcel, so a selection made before parcelling comes back as false on the
     * receiving side.
     */
    @IgnoredOnParcel
    var selected: Boolean = false

    fun getPriceString(): String = formatNumber(price)
}
