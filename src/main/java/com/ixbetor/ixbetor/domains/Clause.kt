/*
 * Holds the about-us text, the purchase, pickup, user and teacher clauses, and a customer-service
 * picture, each nullable.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Clause(
    @SerializedName("aboutUs") var aboutUs: String?,
    @SerializedName("buyClause") var buyClause: String?,
    @SerializedName("pickupClause") var pickupClause: String?,
    @SerializedName("userClause") var userClause: String?,
    @SerializedName("teacherClause") var teacherClause: String?,
    @SerializedName("cusServicePic") var cusServicePic: String?,

    )
