package app.state

import android.app.Application
import app.lifecycle.util.AppSettings

/**
 * Simple global holder for app-wide dependencies (Application context and settings).
 */
object AppContext {
    /**
     * Throws UninitializedPropertyAccessException if read before init has run, so init must come
     * before any access.
     */
    lateinit var application: Application
        private set

    var settings: AppSettings? = null
        private set

    /**
     * Calling init again replaces both values; omitting settings resets it to null.
     */
    fun init(application: Application, settings: AppSettings? = null) {
        this.application = application
        this.settings = settings
    }
}
