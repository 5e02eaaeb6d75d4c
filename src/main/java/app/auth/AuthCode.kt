/*
 * Counts down seconds; zero or below means unsent, otherwise the label shows a two-digit count.
 */
package app.auth

data class AuthCode(var number: Int = 0) {

    fun getStatusText(): String {
        return if (number <= 0) {
            "获取验证码"
        } else {
            "已发送(${String.format("%02d", number)}S)"
        }
    }

    fun isUnsent(): Boolean {
        return number <= 0
    }
}
