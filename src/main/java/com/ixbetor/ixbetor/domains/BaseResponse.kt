/*
 * Generic server envelope in which code decides the outcome: 1 means usable data and 20001 an
 * expired token. data may be null.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse<M>(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: M?,
    @SerializedName("message") val message: String?
) {
    // 判断是非有效数据
    fun validate(): Boolean {
        return code == 1
    }

    // token 失效
    fun tokenInvalid(): Boolean {
        return code == 20001
    }
}
