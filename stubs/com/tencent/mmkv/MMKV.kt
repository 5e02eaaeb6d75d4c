// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library can't load here: the same
// calls, with the values kept for real in the app's SharedPreferences (Parcelables as marshalled
// bytes in Base64).
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val preferences: SharedPreferences) {

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun encode(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return preferences.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    fun <T : Parcelable> decodeParcelable(key: String, type: Class<T>): T? {
        val bytes = preferences.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = type.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        preferences.edit().remove(key).commit()
    }

    fun removeValuesForKeys(keys: Array<String>) {
        preferences.edit().apply { keys.forEach { remove(it) } }.commit()
    }

    /** Writes are committed as they are made, so there is nothing left to flush. */
    fun sync() = Unit

    companion object {
        private var context: Context? = null
        private var default: MMKV? = null

        /**
         * Calling initialize again drops the cached instance, so the next defaultMMKV call opens
         * the preferences through the new application context. In this stub the returned path is
         * only a string and nothing is kept there, whereas MMKV keeps its files in that directory.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            default = null
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = default ?: MMKV(
            checkNotNull(context) { "MMKV.initialize() has not been called" }
                .getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)
        ).also { default = it }
    }
}
