package unnamed

import android.app.Activity
import com.vallenix.android.business.common.CommonInitializer
import com.vallenix.android.business.common.security.verification.SlideVerifyManager
import okhttp3.Request

/**
 * The user closed the captcha without passing it: the dialog goes, and the request thread that
 * waits for the captcha is woken with no success, so the request ends with its 430 reply.
 */
class VerifyCloseHandler(
    private val activity: Activity,
    private val request: Request,
    private val contextInfo: SlideVerifyManager.ContextInfo
) : Runnable {
    override fun run() {
        AppLogger.logger.debug(CommonInitializer.marker, "slideVerify close: url = ${request.url}, contextId = ${contextInfo.contextId}")
        SlideVerifyManager.currentDialog?.dismiss()
        val lock = SlideVerifyManager.lock
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }
}
