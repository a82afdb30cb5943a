package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * App-wide coroutine settings: the handler for errors that no coroutine caught
 * (NetworkConfig.initNetwork sets it to report them as crashes).
 */
object CoroutineConfig {
    @JvmStatic
    var exceptionHandler: ((CoroutineContext, Throwable) -> Unit)? = null
}
