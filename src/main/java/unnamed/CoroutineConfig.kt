package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * App-wide coroutine settings: the handler for errors that no coroutine caught
 * (NetworkConfig.initNetwork sets it to report them as caught exceptions).
 */
object CoroutineConfig {
    @JvmStatic
    var exceptionHandler: ((CoroutineContext, Throwable) -> Unit)? = null

    /** The context element of the app's coroutines: hands their uncaught errors to exceptionHandler. */
    @JvmField
    val handler = CoroutineExceptionHandler { context, throwable -> exceptionHandler?.invoke(context, throwable) }
}
