/*
 * Manages a SandBox folder under the app's external files directory. One function deletes the
 * folder if it exists; the other creates it on demand and returns its path with a trailing
 * separator, or only the separator when the directory is unavailable.
 */
package app.ext

import android.content.Context

import com.blankj.utilcode.util.FileUtils

import java.io.File

/**
 * 清理沙盒目录（App专属存储）
 */
fun Context.clearSandbox() {
    getExternalFilesDir("")?.let { path ->
        File(path.absolutePath, "SandBox").takeIf { it.exists() }?.let {
            FileUtils.delete(it)
        }
    }
}

/**
 * 获取沙盒目录（App专属存储路径）
 */
fun Context.getSandboxPath(): String = getExternalFilesDir("")?.let { path ->
    File(path.absolutePath, "SandBox").also {
        if (!it.exists()) it.mkdirs()
    }.absolutePath + File.separator
} ?: File.separator
