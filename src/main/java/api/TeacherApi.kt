package api

import com.ixbetor.ixbetor.domains.Banner
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.MessageNotification
import com.ixbetor.ixbetor.domains.PickUpRecord
import com.ixbetor.ixbetor.domains.PlanArrangement
import com.ixbetor.ixbetor.domains.ScanResult
import com.ixbetor.ixbetor.domains.SignRecord
import com.ixbetor.ixbetor.domains.SignTotal
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.domains.TeacherCourse
import com.ixbetor.ixbetor.domains.TeacherMessage
import com.ixbetor.ixbetor.domains.User
import com.ixbetor.ixbetor.domains.WeekPlan
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for endpoints under "teacher/". In login, the value of type decides which of
 * code, account and password the server reads. Null values are omitted from the form, so a caller
 * sends only the fields its login type uses. Unlike the parent login calls, the login responses
 * here may carry a null map. Check-in and check-out both use signIn, with validateSign available
 * beforehand to test the same coordinates for one arrangement. Several parameters are renamed on
 * the wire: signStudent and cancelStudentSign send studentId as "studentSignId", and
 * torvoTorStudents sends studentIds as "studentSignIds" in a single string field. Any list of ids
 * must therefore be joined into that one string by the caller, in whatever format the server
 * expects. cancelStudentSign returns an Int where the other sign calls return Any.
 * fetchSignRecords needs year, month and courseId together and is paged through nowPage.
 */
interface TeacherApi {

    /**
     * 老师登录
     */
    @FormUrlEncoded
    @POST("teacher/login")
    suspend fun login(
        @Field("type") type: Int,
        @Field("code") code: String?,
        @Field("account") account: String?,
        @Field("password") password: String?
    ): BaseResponse<Map<String, Any>?>

    /**
     * 老师微信授权
     */
    @FormUrlEncoded
    @POST("teacher/loginByWx")
    suspend fun loginByWx(@Field("code") code: String): BaseResponse<Map<String, Any>?>

    /**
     * 发送老师修改密码验证码
     */
    @GET("teacher/alterPasswordTelCode")
    suspend fun fetchAlterPasswordTelCode(): BaseResponse<Any>

    /**
     * 老师修改密码
     */
    @FormUrlEncoded
    @POST("teacher/alterPassword")
    suspend fun alterPassword(
        @Field("code") code: String,
        @Field("newPassword") newPassword: String
    ): BaseResponse<Any>

    /**
     * 老师首页轮播
     */
    @GET("teacher/homeBanner")
    suspend fun fetchHomeBanner(): BaseResponse<List<Banner>>

    /**
     * 获取老师周安排
     */
    @GET("teacher/courseWeekArrangement")
    suspend fun fetchWeekPlans(): BaseResponse<List<WeekPlan>>

    /**
     * 获取课程安排列表
     */
    @GET("teacher/courseArrangement")
    suspend fun fetchCourseArrangements(@Query("date") date: Long): BaseResponse<List<PlanArrangement>>

    /**
     * 获取排课信息
     */
    @GET("teacher/courseArrangementDetail")
    suspend fun fetchCourseArrangementDetail(@Query("arrangementId") arrangementId: String): BaseResponse<TeacherCourse>

    /**
     * 获取接送日志
     */
    @GET("teacher/pickupLog")
    suspend fun fetchPickUpRecords(@Query("nowPage") nowPage: Int): BaseResponse<List<PickUpRecord>>

    /**
     * 扫描学员码
     */
    @GET("teacher/scanPickUpCode")
    suspend fun scanPickUpCode(@Query("code") code: String): BaseResponse<ScanResult>

    /**
     * 签退签到
     */
    @FormUrlEncoded
    @POST("teacher/sign")
    suspend fun signIn(
        @Field("arrangementId") arrangementId: String,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double,
        @Field("signPic") signPic: String
    ): BaseResponse<Any>

    /**
     * 获取学员签到信息
     */
    @GET("teacher/studentInfo")
    suspend fun fetchStudentInfo(@Query("studentId") studentId: String): BaseResponse<Student>

    /**
     * 检验定位是否可以签退签到
     */
    @GET("teacher/signValidate")
    suspend fun validateSign(
        @Query("arrangementId") arrangementId: String,
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): BaseResponse<Any>

    /**
     * 学员签到
     */
    @FormUrlEncoded
    @POST("teacher/studentSign")
    suspend fun signStudent(
        @Field("arrangementId") arrangementId: String,
        @Field("studentSignId") studentId: String
    ): BaseResponse<Any>

    /**
     * 批量学员签到
     */
    @FormUrlEncoded
    @POST("teacher/studentTorvoTor")
    suspend fun torvoTorStudents(
        @Field("arrangementId") arrangementId: String,
        @Field("studentSignIds") studentIds: String
    ): BaseResponse<Any>

    /**
     * 取消学员签到
     */
    @FormUrlEncoded
    @POST("teacher/studentCancelSign")
    suspend fun cancelStudentSign(
        @Field("arrangementId") arrangementId: String,
        @Field("studentSignId") studentId: String
    ): BaseResponse<Int>

    /**
     * 完成课程
     */
    @FormUrlEncoded
    @POST("teacher/finishClazz")
    suspend fun finishClazz(
        @Field("arrangementId") arrangementId: String,
        @Field("finishPic") finishPic: String
    ): BaseResponse<Any>

    /**
     * 老师个人信息
     */
    @GET("teacher/teacherInfo")
    suspend fun fetchTeacherInfo(): BaseResponse<User>

    /**
     * 查看未读信息数量
     */
    @GET("teacher/unreadMsgNum")
    suspend fun fetchUnreadMsgNum(): BaseResponse<Int>

    /**
     * 查看消息汇总
     */
    @GET("teacher/msgSummary")
    suspend fun fetchMsgSummary(): BaseResponse<TeacherMessage>

    /**
     * 查看信息
     */
    @GET("teacher/msgPage")
    suspend fun fetchMessages(
        @Query("type") type: Int,
        @Query("nowPage") nowPage: Int
    ): BaseResponse<List<MessageNotification>>

    /**
     * 获取年、月统计信息
     */
    @GET("teacher/signSummary")
    suspend fun fetchSignSummary(@Query("year") year: Int): BaseResponse<List<SignTotal>>

    /**
     * 获取签到记录
     */
    @GET("teacher/signLog")
    suspend fun fetchSignRecords(
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("courseId") courseId: String,
        @Query("nowPage") nowPage: Int
    ): BaseResponse<List<SignRecord>>

    /**
     * 老师第三方绑定账号
     */
    @FormUrlEncoded
    @POST("teacher/boundWx")
    suspend fun bindWx(@Field("code") code: String): BaseResponse<Any>

    /**
     * 解绑第三方账号
     */
    @POST("teacher/unboundWx")
    suspend fun unbindWx(): BaseResponse<Any>

    /**
     * 解绑苹果账号
     */
    @POST("teacher/unboundAppleAccount")
    suspend fun unbindAppleAccount(): BaseResponse<Any>

}
