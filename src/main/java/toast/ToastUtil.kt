package toast

import android.app.Application
import android.widget.Toast

/**
 * The app's one toast helper; init must run first (BaseApplication does it).
 */
object ToastUtil {
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun show(msg: String?) {
        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show()
    }
}
