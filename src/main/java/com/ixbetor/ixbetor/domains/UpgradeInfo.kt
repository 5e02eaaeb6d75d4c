package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as u_2

import sa.UpgradeInfoData

/**
 * Keep stops shrinking from renaming these members, which the u_2 keys map to by reflection.
 */
@Keep
data class UpgradeInfo(
        @u_2("blnForceUpdate")
        val blnForceUpdate: Boolean,
        @u_2("blnNeedUpdate")
        val blnNeedUpdate: Boolean,
        @u_2("updateInfo")
        val updateInfo: UpdateInfo?
) : UpgradeInfoData {
    /**
     * Each store getter yields null when updateInfo itself is absent, not only when that store's
     * URL is missing.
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
     * The universal link comes from appStoreUrl.
     */
    override fun getUniversalUri(): String? {
        return updateInfo?.appStoreUrl
    }

    override fun getVivoUri(): String? {
        return updateInfo?.vivoUrl
    }

    @Keep
    data class UpdateInfo(
            @u_2("appStoreUrl")
            val appStoreUrl: String?,
            @u_2("appleUrl")
            val appleUrl: String?,
            @u_2("huaweiUrl")
            val huaweiUrl: String?,
            @u_2("oppoUrl")
            val oppoUrl: String?,
            @u_2("updateInfo")
            val updateInfo: String?,
            @u_2("vivoUrl")
            val vivoUrl: String?,
            @u_2("xiaomiUrl")
            val xiaomiUrl: String?
    )
}
