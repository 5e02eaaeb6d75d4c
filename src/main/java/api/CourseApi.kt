/*
 * Declares the Retrofit service for course pack lists, course pack details and course details,
 * each a suspend call whose result comes back wrapped in BaseResponse.
 */
package api

import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.CourseDetail
import com.ixbetor.ixbetor.domains.CoursePack
import com.ixbetor.ixbetor.domains.CoursePackDetail
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * studentId is nullable in both pack calls, and Retrofit leaves a null query value out of the URL.
 * fetchCoursePacks pages through nowPage.
 */
interface CourseApi {
    /**
     * 课程套餐详情
     */
    @GET("course/coursePack/{id}")
    suspend fun fetchCoursePackDetail(
        @Path("id") id: String,
        @Query("studentId") studentId: String?
    ): BaseResponse<CoursePackDetail>

    /**
     * 课程套餐列表
     */
    @GET("course/coursePack")
    suspend fun fetchCoursePacks(
        @Query("studentId") studentId: String?,
        @Query("nowPage") nowPage: Int
    ): BaseResponse<List<CoursePack>>

    /**
     * 获取课程详情
     */
    @GET("course/courseDetail/{id}")
    suspend fun fetchCourseDetail(@Path("id") id: String): BaseResponse<CourseDetail>
}
