/*
 * Declares the Retrofit service for endpoints under "common/": home banners, news and students,
 * account-closing codes, update checks, terms, login and registration, and upload credentials.
 * Retrofit builds the implementation, and every method is a suspend call that returns the server
 * payload wrapped in BaseResponse. Code requests pair with the calls that use them by parameter:
 * fetchLoginCode and loginByTel both take tel, as do fetchThirdPartyRegCode and registerByWx,
 * which also posts wxOpenId. The three login and register calls return an untyped map with
 * nullable values, so callers must read its entries by key and handle missing ones.
 */
package api

import com.ixbetor.ixbetor.domains.Banner
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.Clause
import com.ixbetor.ixbetor.domains.News
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.domains.UpgradeInfo
import com.ixbetor.ixbetor.domains.UploadAuth
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods marked FormUrlEncoded send their Field parameters as a form body. The others append
 * Query values to the URL, and fetchHomeNewsInfo also puts id into its path. The Int type
 * parameter of fetchHomeNewsInfo and fetchUploadAuth is passed through as is, so the server
 * decides which values it accepts.
 */
interface CommonApi {
    /**
     * 首页轮播列表
     */
    @GET("common/homeBanner")
    suspend fun fetchHomeBanner(): BaseResponse<List<Banner>>

    /**
     * 首页活动咨询列表
     */
    @GET("common/homeNews")
    suspend fun fetchHomeNews(
        @Query("nowPage") nowPage: Int
    ): BaseResponse<List<News>>

    /**
     * 首页活动咨询信息
     */
    @GET("common/homeNewsInfo/{id}")
    suspend fun fetchHomeNewsInfo(
        @Path("id") id: String,
        @Query("type") type: Int
    ): BaseResponse<String>

    /**
     * 首页学员风采列表
     */
    @GET("common/homeStudent")
    suspend fun fetchHomeStudents(): BaseResponse<List<Student>>

    /**
     * 发送注销验证码
     */
    @GET("common/closeAccountCode")
    suspend fun fetchCloseAccountCode(): BaseResponse<Any>

    /**
     * 版本更新信息
     */
    @GET("common/checkUpdate")
    suspend fun checkUpdate(): BaseResponse<UpgradeInfo>

    /**
     * 获取服务条款
     */
    @GET("common/clause")
    suspend fun fetchClause(): BaseResponse<Clause>

    /**
     * 登陆相关
     * 第三方注册验证码
     */
    @GET("common/thirdPartyRegCode")
    suspend fun fetchThirdPartyRegCode(@Query("tel") tel: String): BaseResponse<Any>

    /**
     * 第三方注册
     */
    @FormUrlEncoded
    @POST("common/registerByWx")
    suspend fun registerByWx(
        @Field("tel") tel: String,
        @Field("code") code: String,
        @Field("wxOpenId") wxOpenId: String
    ): BaseResponse<Map<String, Any?>>

    /**
     * 登录验证码
     */
    @GET("common/loginCode")
    suspend fun fetchLoginCode(@Query("tel") tel: String): BaseResponse<Any>

    /**
     * 手机号登陆
     */
    @FormUrlEncoded
    @POST("common/loginByTel")
    suspend fun loginByTel(
        @Field("tel") tel: String,
        @Field("code") code: String
    ): BaseResponse<Map<String, Any?>>

    /**
     * 微信授权登陆
     */
    @FormUrlEncoded
    @POST("common/loginByWx")
    suspend fun loginByWx(@Field("code") code: String): BaseResponse<Map<String, Any?>>

    /**
     * 上传策略
     */
    @GET("common/qiniuInfo")
    suspend fun fetchUploadAuth(@Query("type") type: Int): BaseResponse<UploadAuth>
}
