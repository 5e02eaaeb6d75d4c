/*
 * Holds one local file's upload data (path, progress, state, resulting url and key) and exposes
 * its optional listeners as the task's callbacks.
 */
package app.upload

class FileUploadTask(
    override val filePath: String,
    private var progressListener: ((UploadTask, Double) -> Unit)? = null,
    private var completeListener: ((UploadTask) -> Unit)? = null
) : UploadTask {
    override var url: String? = null
    override var progress: Double = 0.0
    private var remoteKey: String? = null
    /**
     * Starts as pending; the upload center moves it to start, then to success or failure.
     */
    override var state: UploadState = UploadState.UPLOAD_STATE_PRE

    override val onProgress: ((UploadTask, Double) -> Unit)?
        get() = progressListener

    override val onComplete: ((UploadTask) -> Unit)?
        get() = completeListener

    override fun setRemoteKey(key: String) {
        remoteKey = key
    }
}
