/*
 * Static helpers around Coil's default image loader: one reports the disk cache size as a short
 * decimal string, one clears that cache and then calls back, and one returns the app version name
 * from AppUtils.
 */
package app.storage

import android.content.Context
import coil.Coil
import com.blankj.utilcode.util.AppUtils

/**
 * 缓存管理器
 */
class CacheManager {


    companion object {

        /**
         * 获取格式化的缓存大小
         *
         * @param context 上下文
         * @return 缓存大小
         */
        fun getFormattedCacheSize(context: Context): String {
            val cacheProvider = Coil.imageLoader(context)
            val currentCache = cacheProvider.diskCache
            // A missing disk cache counts as zero bytes.
            val size = currentCache?.size ?: 0L

            // The units are decimal, so 2,500,000 bytes gives 2.5M. Anything under 1000 bytes,
            // zero included, gives 0K.
            return when {
                size >= 1000000000 -> String.format("%.1fG", size.toDouble() / 1000000000)
                size >= 1000000 -> String.format("%.1fM", size.toDouble() / 1000000)
                size >= 1000 -> String.format("%.1fK", size.toDouble() / 1000)
                else -> "0K"
            }
        }

        /**
         * 清理缓存
         *
         * @param context 上下文
         * @param onCacheCleared 缓存清理后的回调
         */
        fun clearCache(context: Context, onCacheCleared: (Context) -> Unit) {
            val cacheProvider = Coil.imageLoader(context)
            val currentCache = cacheProvider.diskCache
            currentCache?.clear()
            // The callback runs right after the clear, with the same context, even when there was
            // no disk cache.
            onCacheCleared(context)
        }

        /**
         * 获取应用程序的版本名称
         *
         * @return 返回应用程序的版本名称
         */
        fun getAppVersionName3(): String {
            return AppUtils.getAppVersionName()
        }

    }

}
