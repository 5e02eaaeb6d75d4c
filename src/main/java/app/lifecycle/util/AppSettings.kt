/*
 * Logging contract taking a java.util.logging level, with or without a throwable.
 */
package app.lifecycle.util

import java.util.logging.Level

interface AppSettings {

    fun log(level: Level, message: String,)

    fun logWithThrowable(level: Level, message: String, throwable: Throwable)
}
