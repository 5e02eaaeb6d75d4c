/*
 * Gson-mapped pair of upload values, qiniuPre and qiniuToken, both mutable and non-null.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UploadAuth(
    @SerializedName("qiniuPre")
    var qiniuPre: String,
    @SerializedName("qiniuToken")
    var qiniuToken: String
)
