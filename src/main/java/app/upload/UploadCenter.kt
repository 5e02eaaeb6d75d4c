/*
 * Uploads queued tasks to Qiniu storage one at a time, after fetching an upload token. enqueue
 * adds to pendingTasks and calls processQueue. processQueue starts the head task when the token is
 * valid, or requests a token once through loadAuth. A fetched token goes through beginWithToken
 * back into processQueue. Each finished upload reports through onUploadComplete and clearCurrent,
 * which drop the head task and advance the queue. Failed token fetches repeat through retryAuth
 * until the limit, then failAll. An emptied queue resets all state, including the token.
 */
package app.upload

import android.util.Log
import api.onLoginExpired
import api.CommonApi
import app.client.ClientManager
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.UploadAuth
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadCenter : KoinComponent {
    // 七牛上传token
    var uploadToken: String? = null
    // 七牛上传token是否可用
    var tokenValid = false
    // 是否发起七牛网络请求标识
    var authRequested = false
    // 七牛获取token重试次数
    var failureCount = 0
    // 七牛获取token最大重试次数
    var maxFailures  = 3

    /**
     * Set only from the head of pendingTasks, so clearCurrent can drop that task by removing the
     * first entry.
     */
    var currentTask: UploadTask? = null

    /**
     * Base url from the token response, joined with each uploaded key to form the task's url.
     */
    var qiniuPrefix: String? = null

    private val pendingTasks = mutableListOf<UploadTask>()
    // 通过 Koin 注入网络依赖对象
    private val authService: CommonApi by inject()

    /**
     * Built once on first upload, with 60-second connect and response timeouts over HTTPS.
     */
    private val uploadManager: UploadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val configuration = Configuration.Builder().apply {
            connectTimeout(60)
            useHttps(true)
            responseTimeout(60)
            // A run or test sends the uploads to the stand-in storage at this host:port, over http.
            System.getProperty("app.upload.host")?.let { zone(FixedZone(arrayOf(it))); useHttps(false) }
        }.build()
        UploadManager(configuration)
    }

    // 入队上传任务
    fun enqueue(task: UploadTask) {
        pendingTasks.add(task)
        // Starts the task at once only when nothing is uploading and a token is valid; otherwise
        // the task waits, or one token request is made.
        processQueue()
    }

    // 处理上传完成回调
    fun onUploadComplete(key: String, info: ResponseInfo?) {
        // A null info means no response: the task fails, its listeners get the last known
        // progress, and the queue moves on.
        if (info == null) {
            currentTask?.apply {
                state = UploadState.UPLOAD_STATE_FAILURE
                onProgress?.invoke(this, progress)
                onComplete?.invoke(this)
            }
            clearCurrent()
        } else {
            Log.d("custom", "${key} ")
            currentTask?.apply {
                // For prefix "p" and key "k" the url becomes "p/k"; prefix "p/" also gives "p/k".
                qiniuPrefix?.let { url = if (it.endsWith("/")) "$it$key" else "$it/$key" }
                setRemoteKey(key)
                // Progress is set to 1.0 and reported whether or not the upload succeeded.
                state = if (info.isOK) UploadState.UPLOAD_STATE_SUCCESS else UploadState.UPLOAD_STATE_FAILURE
                progress = 1.0
                onProgress?.invoke(this, 1.0)
                onComplete?.invoke(this)
            }
            clearCurrent()
        }
    }

    // 通知全部上传任务失败结束上传
    fun failAll() {
        // Covers the current task too, since it stays in pendingTasks until cleared; reset then
        // empties the queue.
        pendingTasks.forEach {
            it.state = UploadState.UPLOAD_STATE_FAILURE
            it.onProgress?.invoke(it, it.progress)
            it.onComplete?.invoke(it)
        }
        reset()
    }

    // 七牛token获取重试机制
    fun retryAuth() {
        // With maxFailures 3, the fourth consecutive failure fails every task, so a token is
        // requested at most four times in a row.
        failureCount += 1
        if (failureCount > maxFailures) {
            failAll()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // 延时后重试
            delay(3000)
            loadAuth()
        }
    }

    // 获取七牛上传token
    fun loadAuth() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                // The role index is sent as the type; an expired-login response also triggers
                // onLoginExpired on the main thread and is still checked below.
                val response = authService.fetchUploadAuth(type = ClientManager.instance.getRoleIndex())
                if (response.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        onLoginExpired()
                    }
                }
                response
            } catch (e: Exception) {
                // Any exception becomes a failed response, so it takes the retry path.
                BaseResponse<UploadAuth?>(-1, null, "网络异常~")
            }
            if (result.validate()) {
                // Token data is applied on the main thread to the shared instance, and
                // beginWithToken runs only when a token is present.
                CoroutineScope(Dispatchers.Main).launch {
                    sharedInstance.uploadToken = result.data?.qiniuToken
                    sharedInstance.qiniuPrefix = result.data?.qiniuPre
                    sharedInstance.uploadToken?.let { sharedInstance.beginWithToken(it) }
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    sharedInstance.retryAuth()
                }
            }
        }
    }

    // 清理已完成上传任务
    fun clearCurrent() {
        // Removes the head only while an upload is in flight; processQueue then starts the next
        // task, or resets if the queue is empty.
        if (currentTask != null) pendingTasks.removeFirst()
        currentTask = null
        processQueue()
    }


    // 重置全部内部变量
    fun reset() {
        // Clearing the token makes the next enqueue after the queue drains fetch a fresh one.
        uploadToken = null
        tokenValid = false
        authRequested = false
        failureCount = 0
        currentTask = null
        pendingTasks.clear()
    }

    // 调度上传队列：有可用token时上传首个任务，否则请求token
    fun processQueue() {
        if (pendingTasks.isEmpty()) {
            reset()
            return
        }
        // A running task blocks new starts until clearCurrent clears it.
        if (currentTask != null) return
        if (tokenValid) {
            currentTask = pendingTasks.first()
            startUpload()
        } else if (!authRequested) {
            // Set before loading, so tasks enqueued while waiting make no further token requests;
            // beginWithToken clears it.
            authRequested = true
            loadAuth()
        }
    }

    // 开始执行上传队列第一个任务
    fun startUpload() {
        currentTask?.state = UploadState.UPLOAD_STATE_START
        val options = UploadOptions(
            null,
            null,
            false,
            ProgressHandler(currentTask),
            null
        )
        val task = currentTask
        if (task is FileUploadTask) {
            // The weak reference keeps the pending callback from holding the center; if the center
            // is gone, the completion is dropped.
            val context = WeakReference(this)
            // The task's key (null by default) is sent as the remote key; the completion falls
            // back to the response's "key" field when the callback gives none.
            uploadManager.put(task.filePath,
                task.key, uploadToken, CompletionHandler { key, info, response ->
                    context.get()?.onUploadComplete(key ?: "${response?.get("key")}", info)
                }, options
            )
        } else {
            // Only FileUploadTask supplies a file path for the upload manager, so other task types
            // fail at once and the queue advances.
            currentTask?.apply {
                state = UploadState.UPLOAD_STATE_FAILURE
                onProgress?.invoke(this, progress)
                onComplete?.invoke(this)
            }
            clearCurrent()
        }
    }

    // 标记上传token有效并发起上传
    fun beginWithToken(token: String) {
        uploadToken = token
        authRequested = false
        tokenValid = true
        // Resetting the count gives later token failures the full retry budget again.
        failureCount = 0
        processQueue()
    }

    // 实现进度监听的回调接口
    inner class ProgressHandler(private val task: UploadTask?) : UpProgressHandler {
        override fun progress(key: String?, percent: Double) {
            task?.let {
                // Updates go to the task captured when its upload started.
                it.progress = percent
                it.onProgress?.invoke(it, percent)
            }
        }
    }

    // 实现完成监听的回调接口
    inner class CompletionHandler(private val callback: ((String?, ResponseInfo?, JSONObject?) -> Unit)?) : UpCompletionHandler {
        override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
            callback?.invoke(key, info, response)
        }
    }

    companion object {
        /**
         * Both names return the same lazily created instance, which loadAuth writes the token
         * into.
         */
        val sharedInstance: UploadCenter
            get() = instance
        val instance: UploadCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadCenter() }
    }
}
