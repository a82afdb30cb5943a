package unnamed

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.retrofit.observer.BaseObserver

/**
 * Handles the failed replies of suspending API calls (ApiCallback's error handler) as the Rx
 * observers do, on the main thread: an HTTP status goes to the runtime (a 401 logs out and opens
 * the login page), any other failure shows the parser's message.
 */
class ResponseHandler(val parser: ResponseParser) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ThreadUtils.runOnUiThread {
            ErrorReporter.logError("网络不可用", throwable)
            val code = parser.code(throwable)
            if (code != 0) {
                BaseObserver.reportError(code, throwable)
            } else {
                ToastUtils.showShort(parser.message(throwable))
            }
        }
    }
}
