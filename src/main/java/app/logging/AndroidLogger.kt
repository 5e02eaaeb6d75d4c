package app.logging

import android.util.Log
import bj.b_2
import bj.c_2

/**
 * Logs only when e() compares at or below the given level; lower levels are dropped.
 */
class AndroidLogger(level: b_2) : c_2(level) {
    override fun h(level: b_2, msg: String) {
        if (e() <= level) printLog(msg, level)
    }

    private fun printLog(msg: String, level: b_2) {
        when (level) {
            b_2.DEBUG -> {
                Log.d("[Koin]", msg)
            }

            b_2.INFO -> {
                Log.i("[Koin]", msg)
            }

            b_2.ERROR -> {
                Log.e("[Koin]", msg)
            }

            else -> {
                Log.e("[Koin]", msg)
            }
        }
    }
}
