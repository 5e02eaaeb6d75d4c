/*
 * Keeps the cache-size Setting and exposes it read-only, seeded with an empty version and "0K" so
 * observers see a value before the first refresh. refreshCacheSize reads the version and formatted
 * size from CacheManager and publishes them, and clearCache refreshes inside CacheManager's
 * callback.
 */
package app.garriro

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.Setting
import ui.base.BaseViewModel
import app.storage.CacheManager

class GarriRoViewModel : BaseViewModel() {
    private val cacheSize = MutableLiveData<Setting>(Setting("", "0K"))

    val cacheSizeLive: LiveData<Setting> = cacheSize

    fun clearCache(context: Context) {
        CacheManager.clearCache(context) {
            refreshCacheSize(it)
        }
    }

    fun refreshCacheSize(context: Context) {
        val actions = CacheManager
        Log.d("custom", "${actions.getFormattedCacheSize(context)} ")
        // setValue must run on the main thread, including when it is reached from the clearCache
        // callback.
        cacheSize.setValue(
            Setting(
                actions.getAppVersionName3(),
                actions.getFormattedCacheSize(context)
            )
        )

    }
}
