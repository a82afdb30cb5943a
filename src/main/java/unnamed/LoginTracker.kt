package unnamed

import com.vallenix.android.common.activity.FbActivity
import java.lang.ref.WeakReference

/**
 * The loading shown on a page while a login page is starting: track shows it, dismiss (the login
 * page is up, or it failed) takes it away.
 */
class LoginTracker {
    private var page: WeakReference<FbActivity>? = null

    fun track(activity: FbActivity, text: String?) {
        page = WeakReference(activity)
        activity.dialogManager.showLoading(activity, text ?: "")
    }

    fun dismiss() {
        page?.get()?.dialogManager?.dismissLoading()
        page = null
    }
}

@JvmField
val loginTracker = LoginTracker()
