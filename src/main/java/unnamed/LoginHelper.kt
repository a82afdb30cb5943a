package unnamed

import com.vallenix.android.common.activity.FbActivity

/** Sends the user to sign in: the login route, opened from activity. */
object LoginHelper {
    @JvmStatic
    fun login(activity: FbActivity) {
        Router.getInstance().open(activity, "/login/router", 0)
    }
}
