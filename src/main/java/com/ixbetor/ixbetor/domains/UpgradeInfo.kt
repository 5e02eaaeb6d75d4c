/*
 * Holds a Gson-parsed upgrade-check response: two flags saying whether an update is needed or
 * forced, and a nested block of per-store download links. It implements UpgradeInfoData by having
 * each store getter return the matching link from the nested block, so callers do not depend on
 * the JSON shape. Every getter returns null when the nested block is missing.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import sa.UpgradeInfoData

/**
 * Keep stops shrinking from renaming these members, which the SerializedName keys map to by
 * reflection.
 */
@Keep
data class UpgradeInfo(
        @SerializedName("blnForceUpdate")
        val blnForceUpdate: Boolean,
        @SerializedName("blnNeedUpdate")
        val blnNeedUpdate: Boolean,
        @SerializedName("updateInfo")
        val updateInfo: UpdateInfo?
) : UpgradeInfoData {
    /**
     * Returns null when updateInfo is absent; otherwise returns huaweiUrl, which may itself be
     * null.
     */
    override fun getHwUri(): String? {
        return updateInfo?.huaweiUrl
    }

    override fun getMiUri(): String? {
        return updateInfo?.xiaomiUrl
    }

    override fun getOppoUri(): String? {
        return updateInfo?.oppoUrl
    }

    /**
     * The universal link is the appStoreUrl field; no getter here returns appleUrl or the nested
     * updateInfo text.
     */
    override fun getUniversalUri(): String? {
        return updateInfo?.appStoreUrl
    }

    override fun getVivoUri(): String? {
        return updateInfo?.vivoUrl
    }

    @Keep
    data class UpdateInfo(
            @SerializedName("appStoreUrl")
            val appStoreUrl: String?,
            @SerializedName("appleUrl")
            val appleUrl: String?,
            @SerializedName("huaweiUrl")
            val huaweiUrl: String?,
            @SerializedName("oppoUrl")
            val oppoUrl: String?,
            @SerializedName("updateInfo")
            val updateInfo: String?,
            @SerializedName("vivoUrl")
            val vivoUrl: String?,
            @SerializedName("xiaomiUrl")
            val xiaomiUrl: String?
    )
}
