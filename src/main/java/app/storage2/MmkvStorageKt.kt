/*
 * Wraps the process-wide default MMKV instance in top-level string-keyed get, put and remove
 * calls, so callers never hold an MMKV reference themselves.
 */
package app.storage2

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Returns defaultValue, false unless given, when the key has no stored value.
 */
fun getBoolean(key: String, defaultValue: Boolean = false) = MMKV.defaultMMKV().decodeBool(key, defaultValue)
/**
 * Decodes a Parcelable of the given class, or null when absent.
 */
fun <T : Parcelable> getParcelable(key: String, type: Class<T>) = MMKV.defaultMMKV().decodeParcelable(key, type)
/**
 * Each remove or write below calls sync() on the same instance right after the change.
 */
fun remove(key: String) {
    MMKV.defaultMMKV().run {
        removeValueForKey(key)
        sync()
    }
}

fun removeKeys(keys: List<String>) {
    MMKV.defaultMMKV().run {
        removeValuesForKeys(keys.toTypedArray())
        sync()
    }
}

fun putBoolean(key: String, value: Boolean) {
    MMKV.defaultMMKV().run {
        encode(key, value)
        sync()
    }
}


fun <T : Parcelable> putParcelable(key: String, parcelable: T) {
    MMKV.defaultMMKV().run {
        encode(key, parcelable)
        sync()
    }
}
