package api

import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.LeaveRecord
import com.ixbetor.ixbetor.domains.MessageNotification
import com.ixbetor.ixbetor.domains.MessageStudent
import com.ixbetor.ixbetor.domains.PickUpRecord
import com.ixbetor.ixbetor.domains.PlanArrangement
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.domains.User
import com.ixbetor.ixbetor.domains.UserMessage
import com.ixbetor.ixbetor.domains.WeekPlan
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for endpoints under "parent/", called with a logged-in parent session.
 * fetchStudentMessages and fetchMessages hit the same "parent/msgPage" URL with the same query;
 * they differ only in the element type the JSON is parsed into, so the type value a caller passes
 * must match the list type it expects. Changing a phone number takes three steps in order:
 * fetchChangeTelCode sends a code to the old number and checkChangeTelCode verifies it;
 * fetchNewTelCode then sends a code to the new number; finally changeTel submits both codes with
 * the new number. In changeTel the Kotlin parameter newTel2 is sent as form field "newTelCode", so
 * rename fields by their annotation, not by the parameter name. In updateParentInfo a null gender
 * is omitted from the form, and so is a null name or avatar. The unbind calls post with no
 * body, so they act on the current session's own account.
 */
interface ParentApi {

    /**
     * 第三方账号换绑验证码
     */
    @GET("parent/newTelCode")
    suspend fun fetchNewTelCode(@Query("newTel") newTel: String): BaseResponse<Any>

    /**
     * 第三方绑定手机号
     */
    @FormUrlEncoded
    @POST("parent/boundWx")
    suspend fun bindWx(@Field("code") code: String): BaseResponse<Any>

    /**
     * 解绑第三方账号
     */
    @POST("parent/unboundWx")
    suspend fun unbindWx(): BaseResponse<Any>

    /**
     * 解绑苹果账号
     */
    @POST("parent/unboundAppleAccount")
    suspend fun unbindAppleAccount(): BaseResponse<Any>

    /**
     * 用户注销
     */
    @FormUrlEncoded
    @POST("parent/closeAccount")
    suspend fun closeAccount(@Field("code") code: String): BaseResponse<Any>

    /**
     * 更换手机号发送验证码
     */
    @GET("parent/changeTelCode")
    suspend fun fetchChangeTelCode(): BaseResponse<Any>

    /**
     * 校验换更手机号发送的验证码
     */
    @FormUrlEncoded
    @POST("parent/checkChangeTelCode")
    suspend fun checkChangeTelCode(@Field("code") code: String): BaseResponse<Any>

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("parent/changeTel")
    suspend fun changeTel(
        @Field("oldTelCode") oldTelCode: String,
        @Field("newTel") newTel: String,
        @Field("newTelCode") newTel2: String
    ): BaseResponse<Any>

    /**
     * 获取学员列表
     */
    @GET("parent/student")
    suspend fun fetchStudents(): BaseResponse<List<Student>>

    /**
     * 绑定新学员
     */
    @FormUrlEncoded
    @POST("parent/bindStudent")
    suspend fun bindStudent(
        @Field("studentCode") studentCode: String,
        @Field("studentName") studentName: String
    ): BaseResponse<Any>

    /**
     * 查看请假记录
     */
    @GET("parent/leaveLog")
    suspend fun fetchSydeRia(@Query("nowPage") nowPage: Int): BaseResponse<List<LeaveRecord>>

    /**
     * 查看接送日志
     */
    @GET("parent/pickupLog")
    suspend fun fetchPickUpRecords(@Query("nowPage") nowPage: Int): BaseResponse<List<PickUpRecord>>

    /**
     * 获取接送码
     */
    @GET("parent/pickUpCode")
    suspend fun fetchPickUpCode(@Query("studentId") studentId: String): BaseResponse<String>

    /**
     * 移除绑定的学员
     */
    @FormUrlEncoded
    @POST("parent/removeStudent")
    suspend fun removeStudent(@Field("studentId") studentId: String): BaseResponse<Any>

    /**
     * 获取课程周安排
     */
    @GET("parent/courseWeekArrangement")
    suspend fun fetchWeekPlans(@Query("studentId") studentId: String): BaseResponse<List<WeekPlan>>

    /**
     * 请假
     */
    @FormUrlEncoded
    @POST("parent/askLeave")
    suspend fun askLeave(
        @Field("studentId") studentId: String,
        @Field("arrangementId") arrangementId: String
    ): BaseResponse<Any>

    /**
     * 取消请假
     */
    @FormUrlEncoded
    @POST("parent/cancelLeave")
    suspend fun cancelLeave(
        @Field("studentId") studentId: String,
        @Field("arrangementId") arrangementId: String
    ): BaseResponse<Any>

    /**
     * 获取排课列表
     */
    @GET("parent/courseArrangement")
    suspend fun fetchCourseArrangements(
        @Query("studentId") studentId: String?,
        @Query("date") date: Long
    ): BaseResponse<List<PlanArrangement>>

    /**
     * 获取排课信息
     */
    @GET("parent/courseArrangementDetail")
    suspend fun fetchCourseArrangementDetail(@Query("arrangementId") arrangementId: String): BaseResponse<PlanArrangement>

    /**
     * 查看信息
     */
    @GET("parent/msgPage")
    suspend fun fetchStudentMessages(
        @Query("type") type: Int,
        @Query("nowPage") nowPage: Int
    ): BaseResponse<List<MessageStudent>>

    /**
     * 用户个人信息
     */
    @GET("parent/parentInfo")
    suspend fun fetchParentInfo(): BaseResponse<User>

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("parent/parentInfo")
    suspend fun updateParentInfo(
        @Field("name") name: String?,
        @Field("avatar") avatar: String?,
        @Field("gender") gender: Int?
    ): BaseResponse<Any>

    /**
     * 查看未读信息数量
     */
    @GET("parent/unreadMsgNum")
    suspend fun fetchUnreadMsgNum(): BaseResponse<Int>

    /**
     * 查看消息汇总
     */
    @GET("parent/msgSummary")
    suspend fun fetchMsgSummary(): BaseResponse<UserMessage>

    /**
     * 查看消息
     */
    @GET("parent/msgPage")
    suspend fun fetchMessages(
        @Query("type") type: Int,
        @Query("nowPage") nowPage: Int
    ): BaseResponse<List<MessageNotification>>

}
