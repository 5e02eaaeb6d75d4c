package startup

import app.loadstate.registerCallbacks
import app.state.AppContext
import com.blankj.utilcode.util.Utils

/**
 * Library setup run by BaseApplication once Koin has started.
 */
object AppStartup {
    fun init() {
        // AndroidUtilCode's activity and app-status helpers need the Application.
        Utils.init(AppContext.application)
        // The loading, empty and error pages that every screen's load target shows.
        registerCallbacks()
    }
}
