package app.storage2

import android.os.Parcelable
import com.tencent.mmkv.MMKV

fun getBoolean(key: String, defaultValue: Boolean = false) = MMKV.h().c(key, defaultValue)
fun <T : Parcelable> getParcelable(key: String, type: Class<T>) = MMKV.h().d(key, type)
/**
 * Each remove or write below calls v() on the same instance right after the change.
 */
fun remove(key: String) {
    MMKV.h().run {
        t(key)
        v()
    }
}

fun removeKeys(keys: List<String>) {
    MMKV.h().run {
        // All keys go in one call, and an empty list passes an empty array.
        removeValuesForKeys(keys.toTypedArray())
        v()
    }
}

fun putBoolean(key: String, value: Boolean) {
    MMKV.h().run {
        n(key, value)
        v()
    }
}


fun <T : Parcelable> putParcelable(key: String, parcelable: T) {
    MMKV.h().run {
        l(key, parcelable)
        v()
    }
}
