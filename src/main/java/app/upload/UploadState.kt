package app.upload

/**
 * Lifecycle of a task: PRE until dequeued, START while uploading, then SUCCESS or FAILURE.
 */
enum class UploadState {
    UPLOAD_STATE_PRE, // 等待上传
    UPLOAD_STATE_START, // 开始上传
    UPLOAD_STATE_SUCCESS, // 上传成功
    UPLOAD_STATE_FAILURE; // 上传失败
}
