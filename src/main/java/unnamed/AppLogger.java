/*
 * Fans every call made through logger out to the logcat, cloud and file loggers at once. The three
 * targets are volatile fields that can be replaced, and each call reads them afresh, so a
 * replacement affects every event logged after it. AllLoggers reports every level as enabled and
 * leaves filtering to the targets' own configuration.
 */
package unnamed;

import com.vallenix.android.log.aliyun.ILogStore;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.AbstractLogger;
import org.slf4j.helpers.NOPLogger;

/**
 * The app's loggers. logcatLogger, cloudLogger and fileLogger are the three logback loggers of
 * logback_release.xml; they are no-ops until UniApplication.initLogger configures logback after
 * privacy consent. logger (also instance, debugLogger, eventLogger) sends each event to all three.
 */
public final class AppLogger {

    /**
     * Volatile, so a logger assigned on one thread is seen by calls made on any other thread.
     */
    public static volatile Logger logcatLogger = NOPLogger.NOP_LOGGER;
    public static volatile Logger cloudLogger = NOPLogger.NOP_LOGGER;
    public static volatile Logger fileLogger = NOPLogger.NOP_LOGGER;

    public static final Logger logger = new AllLoggers();
    public static final Logger instance = logger;
    public static final Logger debugLogger = logger;
    public static final Logger eventLogger = logger;

    /** The Aliyun log store of the debug logs (set by UniApplication.initLogger). */
    public static final LogStoreConfig logStoreConfig = new LogStoreConfig();

    public static Logger getLogger() {
        return logger;
    }

    private static final class AllLoggers extends AbstractLogger {

        AllLoggers() {
            name = "app";
        }

        @Override
        protected String getFullyQualifiedCallerName() {
            return AllLoggers.class.getName();
        }

        @Override
        protected void handleNormalizedLoggingCall(Level level, Marker marker, String message,
                                                   Object[] arguments, Throwable throwable) {
            // A null argument array becomes empty so the throwable can be appended to it; slf4j
            // treats a trailing Throwable that no {} placeholder uses as the exception, so the
            // targets still print its stack trace. For example, message "a {}" with args [x] and
            // an exception ex passes [x, ex].
            Object[] all = arguments == null ? new Object[0] : arguments;
            if (throwable != null) {
                all = Arrays.copyOf(all, all.length + 1);
                all[all.length - 1] = throwable;
            }
            // the classic calls, which hand the marker to the appenders (logback's logger takes no
            // fluent events: slf4j would write the marker into the message)
            for (Logger target : new Logger[]{logcatLogger, cloudLogger, fileLogger}) {
                // Each target is called at the same level as the original call; ERROR falls to the
                // default branch, as does any level not listed.
                switch (level) {
                    case TRACE:
                        target.trace(marker, message, all);
                        break;
                    case DEBUG:
                        target.debug(marker, message, all);
                        break;
                    case INFO:
                        target.info(marker, message, all);
                        break;
                    case WARN:
                        target.warn(marker, message, all);
                        break;
                    default:
                        target.error(marker, message, all);
                        break;
                }
            }
        }

        /**
         * Every level reports enabled so that AbstractLogger's entry methods never drop a call
         * before it reaches the targets, which filter by their own levels.
         */
        @Override
        public boolean isTraceEnabled() {
            return true;
        }

        @Override
        public boolean isTraceEnabled(Marker marker) {
            return true;
        }

        @Override
        public boolean isDebugEnabled() {
            return true;
        }

        @Override
        public boolean isDebugEnabled(Marker marker) {
            return true;
        }

        @Override
        public boolean isInfoEnabled() {
            return true;
        }

        @Override
        public boolean isInfoEnabled(Marker marker) {
            return true;
        }

        @Override
        public boolean isWarnEnabled() {
            return true;
        }

        @Override
        public boolean isWarnEnabled(Marker marker) {
            return true;
        }

        @Override
        public boolean isErrorEnabled() {
            return true;
        }

        @Override
        public boolean isErrorEnabled(Marker marker) {
            return true;
        }
    }

    public static final class LogStoreConfig {
        public volatile ILogStore logStore;
    }
}
