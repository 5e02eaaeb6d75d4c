/*
 * Declares the Retrofit service that reads pre-payment data for an order, creates app pre-pay
 * requests and checks whether the order is paid.
 */
package api

import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.OrderPrePay
import com.ixbetor.ixbetor.domains.OrderWXPrePay
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call is keyed by orderId alone.
 */
interface PayApi {

    /**
     * 微信提前获取支付交易信息
     */
    @GET("pay/beforePayStatus")
    suspend fun fetchBeforePayStatus(@Query("orderId") orderId: String): BaseResponse<OrderPrePay>

    /**
     * Posts orderId as a form field and parses the reply into OrderWXPrePay.
     */
    @FormUrlEncoded
    @POST("pay/wxAppPrePay")
    suspend fun createWxAppPrePay(@Field("orderId") orderId: String): BaseResponse<OrderWXPrePay>


    /**
     * Takes the same request shape as the WeChat call, but its payload is a plain String.
     */
    @FormUrlEncoded
    @POST("pay/aliAppPrePay")
    suspend fun createAliAppPrePay(@Field("orderId") orderId: String): BaseResponse<String>


    /**
     * Returns the payment state as a Boolean payload.
     */
    @GET("pay/checkPayStatus")
    suspend fun checkPayStatus(@Query("orderId") orderId: String): BaseResponse<Boolean>

}
