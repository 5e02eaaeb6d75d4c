package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as u_2

/**
 * Both fields are non-null, so a payload missing either key breaks that contract.
 */
@Keep
data class UploadAuth(
    @u_2("qiniuPre")
    var qiniuPre: String,
    @u_2("qiniuToken")
    var qiniuToken: String
)
