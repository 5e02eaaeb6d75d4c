package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as u_2

/**
 * Every field is nullable and var, so a response missing any clause still parses.
 */
@Keep
data class Clause(
    @u_2("aboutUs") var aboutUs: String?,
    @u_2("buyClause") var buyClause: String?,
    @u_2("pickupClause") var pickupClause: String?,
    @u_2("userClause") var userClause: String?,
    @u_2("teacherClause") var teacherClause: String?,
    @u_2("cusServicePic") var cusServicePic: String?,

    )
