package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The analytics user state: UniApplication sets it from the stored user at consent and keeps it in
 * step with the login and logout broadcasts; TrackEventCallback adds it to every event.
 * fixedCrashProperties false leaves crash events with the properties of the moment they happen.
 */
object SensorsTracker {
    @JvmField
    @Volatile
    var fixedCrashProperties = true

    @Volatile
    private var loggedIn = false

    @Volatile
    private var userId = 0L

    @JvmStatic
    val context: Context
        get() = Utils.getApp()

    @JvmStatic
    fun setLogin(login: Boolean) {
        loggedIn = login
    }

    @JvmStatic
    fun isLogin(): Boolean = loggedIn

    @JvmStatic
    fun setCurrentUserId(id: Long) {
        userId = id
    }

    @JvmStatic
    fun getCurrentUserId(): Long = userId
}
