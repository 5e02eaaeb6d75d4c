// Stand-in for Tencent Bugly's crash report (com.tencent.bugly.crashreport), whose native library
// and service can't be had here: a plain no-op.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) = Unit
}
