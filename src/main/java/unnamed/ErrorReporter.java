package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

import kotlin.jvm.functions.Function2;

/**
 * Request errors: logged here, and handed with their HTTP code to handler (the app's runtime,
 * which answers a 401 by logging out).
 */
public final class ErrorReporter {

    public static Function2<Integer, Throwable, ?> handler;

    /** Logs throwable under tag (a String, or the object whose class names it); true once logged. */
    public static boolean logError(Object tag, Throwable throwable) {
        String name = tag instanceof String ? (String) tag : tag.getClass().getName();
        AppLogger.logger.error(ExternalMarker.create("error", "tag", name), name, throwable);
        return true;
    }

    public static void report(Throwable throwable) {
        logError("error", throwable);
    }

    /**
     * A certificate rejected as expired or not yet valid, which a wrong device clock causes.
     */
    public static boolean isSystemTimeWrong(Throwable throwable) {
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof CertificateExpiredException || cause instanceof CertificateNotYetValidException) {
                return true;
            }
            if (cause.getCause() == cause) {
                break;
            }
        }
        return false;
    }
}
