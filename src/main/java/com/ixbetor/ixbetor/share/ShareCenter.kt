/*
 * Runs WeChat sign-in through one shared instance. authorize stores the caller's callback and
 * sends an auth request. WeChat's answer comes back as an intent; dispatchIntent lets the WeChat
 * API parse it and call onResp, which turns the error code into the callback's result and message.
 * callback and onDone are each cleared before they are invoked, so each fires at most once.
 */
package com.ixbetor.ixbetor.share

import android.content.Intent
import app.state.AppContext
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信授权的封装: asks WeChat for an auth code, and takes WeChat's answer that WXEntryActivity hands
 * on. The callback gets (success, message, code); the code is empty on failure.
 */
class ShareCenter private constructor() : IWXAPIEventHandler {
    private val wxAppId = "YOUR_WX_APP_ID"
    private var api: IWXAPI? = null
    private var callback: ((Boolean, String, String) -> Unit)? = null
    private var onDone: (() -> Unit)? = null

    /**
     * Creates and registers the API only when none is stored; later calls reuse it, so registerApp
     * runs only once per process.
     */
    private fun requireApi(): IWXAPI = api ?: WXAPIFactory.createWXAPI(AppContext.application, wxAppId)
        .also { it.registerApp(wxAppId); api = it }

    /**
     * A new request replaces the callback of an earlier one, so only the latest caller is answered.
     */
    fun authorize(callback: (Boolean, String, String) -> Unit) {
        this.callback = callback
        requireApi().sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    fun loginByWeChat(callback: (Boolean, String, String) -> Unit) = authorize(callback)

    fun requestWxAuth(callback: (Boolean, String, String) -> Unit) = authorize(callback)

    fun authorizeWx(callback: (Boolean, String, String) -> Unit) = authorize(callback)

    /**
     * onDone runs once the intent is handled, or at once when it is not WeChat's.
     */
    fun dispatchIntent(intent: Intent, onDone: (() -> Unit)? = null) {
        this.onDone = onDone
        if (!requireApi().handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            // Taken and cleared first, so a repeated or late response cannot answer the same
            // caller twice.
            val answer = callback
            callback = null
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> answer?.invoke(true, "", resp.code ?: "")
                BaseResp.ErrCode.ERR_USER_CANCEL -> answer?.invoke(false, "用户已取消授权~", "")
                BaseResp.ErrCode.ERR_AUTH_DENIED -> answer?.invoke(false, "用户拒绝授权~", "")
                else -> answer?.invoke(false, "微信授权失败，再试试吧~", "")
            }
        }
        // Runs for every response type, not only auth, so the screen handling the intent always
        // gets its onDone.
        finish()
    }

    private fun finish() {
        // Cleared before the call, so a finish reached again from inside onDone does nothing.
        val done = onDone
        onDone = null
        done?.invoke()
    }

    companion object {
        @JvmField
        val instance = ShareCenter()

        /**
         * Java callers reach the same object either through the static field or through
         * getInstance().
         */
        fun getInstance() = instance
    }
}
