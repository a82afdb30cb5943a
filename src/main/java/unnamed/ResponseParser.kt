package unnamed

import com.vallenix.android.network.exception.HttpStatusException
import com.vallenix.android.retrofit.exception.ApiRspContentException
import retrofit2.HttpException

/**
 * Reads the replies of suspending API calls (the app's envelope is BaseRsp) that failed: their
 * HTTP status, as BaseObserver.onError reads it, and the message that the user is shown.
 */
class ResponseParser {
    /** The HTTP status of a failed reply; 0 for an error that carries none, such as a timeout. */
    fun code(throwable: Throwable): Int = when (throwable) {
        is HttpException -> throwable.code()
        is HttpStatusException -> throwable.statusCode
        else -> 0
    }

    /** The server's message, the clock hint, or the generic text (as ApiObserverNew shows them). */
    fun message(throwable: Throwable): String = when {
        ErrorReporter.isSystemTimeWrong(throwable) -> "您的手机时间不正确，请调整手机时间"
        throwable is ApiRspContentException && !StringUtils.isEmpty(throwable.message) -> throwable.message!!
        else -> "网络错误，请稍后重试"
    }
}
