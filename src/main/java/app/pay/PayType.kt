/*
 * Lists the three payment methods that a payment can use.
 */
package app.pay

enum class PayType {
    PAYTYPE_ALI,            //支付宝支付
    PAYTYPE_WX,             //微信支付
    PAYTYPE_UNI
}
