/*
 * Declares the Retrofit service for orders: listing and reading them, pricing and creating them,
 * and deleting, cancelling or refunding them. calcOrderMoney sends studentId, coursePackId and
 * courseJson as query values, and createOrder sends the same three as form fields. Only
 * calcOrderMoney also takes isReSignOrder. Either coursePackId or courseJson may be null, and
 * Retrofit drops a null query or form value from the request.
 */
package api

import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.ConfirmOrder
import com.ixbetor.ixbetor.domains.CreateOrder
import com.ixbetor.ixbetor.domains.Order
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * fetchOrder and deleteOrder resolve to the same order/{id} path and differ only in HTTP method,
 * GET or DELETE. A null orderStatus is left out of the fetchOrders query. isReSignOrder goes over
 * the wire as the text true or false.
 */
interface OrderApi {

    /**
     * 获取订单列表
     */
    @GET("order")
    suspend fun fetchOrders(
        @Query("orderStatus") orderStatus: Int?,
        @Query("nowPage") nowPage: Int
    ): BaseResponse<List<Order>>

    /**
     * 获取订单详情
     */
    @GET("order/{id}")
    suspend fun fetchOrder(@Path("id") id: String): BaseResponse<Order>

    /**
     * 计算订单价格
     * isReSignOrder 是否为续费订单
     */
    @GET("order/calcOrderMoney")
    suspend fun calcOrderMoney(
        @Query("studentId") studentId: String,
        @Query("coursePackId") coursePackId: String?,
        @Query("courseJson") courseJson: String?,
        @Query("isReSignOrder") isReSignOrder: Boolean
    ): BaseResponse<ConfirmOrder>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    suspend fun createOrder(
        @Field("studentId") studentId: String,
        @Field("coursePackId") coursePackId: String?,
        @Field("courseJson") courseJson: String?
    ): BaseResponse<CreateOrder>

    /**
     * 删除订单
     */
    @DELETE("order/{orderId}")
    suspend fun deleteOrder(@Path("orderId") orderId: String): BaseResponse<Any>

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("order/cancel/")
    suspend fun cancelOrder(@Field("orderId") orderId: String): BaseResponse<Any>

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("order/returnMoney")
    suspend fun returnMoney(
        @Field("orderId") orderId: String,
        @Field("reason") reason: String
    ): BaseResponse<Any>
}
