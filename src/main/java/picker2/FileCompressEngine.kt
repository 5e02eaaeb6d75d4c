/*
 * Compresses picked images with Luban and reports each result to the picker as a pair of source
 * and output path. Outputs are named with a CMP_ prefix plus the source's extension, and a failure
 * reports a null path.
 */
package picker2

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

class FileCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        callback: OnKeyValueResultCallbackListener?
    ) {
        // The rename listener receives each source path, so generateFileName can keep its
        // extension.
        Luban.with(context).load(source).ignoreBy(100).setRenameListener {
            generateFileName(it)
        }.setCompressListener(CompressCallback(callback)).launch()
    }

    class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
        override fun onStart() = Unit
        override fun onSuccess(source: String?, compressFile: File?) {
            listener?.onCallback(source, compressFile?.absolutePath)
        }

        override fun onError(source: String?, e: Throwable?) {
            // A null value tells the picker that this source has no compressed file.
            listener?.onCallback(source, null)
        }

    }

    companion object {
        private fun generateFileName(url: String): String {
            // For example, "a/IMG.png" gives ".png", while "a/IMG" has no dot and so gets ".jpg".
            val index = url.lastIndexOf(".")
            val suffix = if (index != -1) url.substring(index) else ".jpg"
            return DateUtils.getCreateFileName("CMP_") + suffix
        }
    }
}
