/*
 * Queued upload that the center reads path and key from and writes progress, state and url to.
 */
package app.upload

interface UploadTask {
    val filePath: String?
    var progress: Double
    val key: String?
        get() = null
    val onProgress: ((UploadTask, Double) -> Unit)?

    val onComplete: ((UploadTask) -> Unit)?

    var state: UploadState

    var url: String?

    fun setRemoteKey(key: String)
}
