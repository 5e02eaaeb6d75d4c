package app.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.logger.MESSAGE

/**
 * Logs only when the logger's level compares at or below the given level; lower levels are dropped.
 */
class AndroidLogger(level: Level) : Logger(level) {
    override fun display(level: Level, msg: MESSAGE) {
        if (this.level <= level) printLog(msg, level)
    }

    private fun printLog(msg: String, level: Level) {
        when (level) {
            Level.DEBUG -> {
                Log.d("[Koin]", msg)
            }

            Level.INFO -> {
                Log.i("[Koin]", msg)
            }

            Level.ERROR -> {
                Log.e("[Koin]", msg)
            }

            else -> {
                Log.e("[Koin]", msg)
            }
        }
    }
}
