package unnamed

import android.util.Log
import com.vallenix.android.log.logback.ExternalMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.net.URLConnection
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts coroutines for Java and Kotlin callers alike, and the OCR pages' log lines (marker
 * "ocr"). Also guesses a file's MIME type from its name.
 */
object CoroutineLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** The Java form: defaults is the mask of arguments left at their default (ignored). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = launch(scope, context, block)

    @JvmStatic
    fun stackTraceString(throwable: Throwable?): String = Log.getStackTraceString(throwable)

    /** "image/jpeg", "video/mp4" ... from the file name; "" when unknown. */
    @JvmStatic
    fun getMimeType(file: File): String = URLConnection.guessContentTypeFromName(file.name) ?: ""

    @JvmStatic
    fun logDebug(message: String) {
        AppLogger.logger.debug(ExternalMarker.create("ocr"), message)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(message: String, throwable: Throwable? = null) {
        AppLogger.logger.error(ExternalMarker.create("ocr"), message, throwable)
    }

    @JvmStatic
    fun logException(exception: Exception) {
        AppLogger.logger.error(ExternalMarker.create("ocr", "exception", stackTraceString(exception)), "")
    }

    /** How long an on-device detection step took, in milliseconds. */
    @JvmStatic
    fun logCost(costMillis: Long, step: String) {
        AppLogger.logger.debug(ExternalMarker.create("ocr", "step", step, "cost", costMillis.toString()), "")
    }

    @JvmStatic
    fun reportError(message: String?) {
        AppLogger.logger.error(ExternalMarker.create("ocr"), message ?: "")
    }
}
