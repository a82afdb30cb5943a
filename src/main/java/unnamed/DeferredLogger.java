/*
 * Sends each logging call to whichever target is current. That is the delegate once one is set;
 * before that it is a no-op logger when silent, and otherwise one QueueingLogger that is built on
 * first use over the shared queue. The target is chosen again on every call, so setting delegate
 * later redirects all later logging without replacing this object. Equality and hash code depend
 * on the name alone.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.helpers.NOPLogger;

@SuppressWarnings("unused")
public final class DeferredLogger implements Logger {

    public final String name;
    public final Queue<QueuedLogEvent> queue;
    public final boolean silent;
    /**
     * Volatile, so a delegate assigned on another thread is seen by the next getLogger call.
     */
    public volatile Logger delegate;
    public QueueingLogger queuedLogger;
    public Boolean logMethodAvailable;
    public Method logMethod;

    public DeferredLogger(String n, LinkedBlockingQueue q, boolean silent) {
        this.name = n;
        this.queue = q;
        this.silent = silent;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The delegate is checked first, so a silent logger still forwards once a delegate exists.
     * Until then, the queueing logger is built once and reused on every later call.
     */
    public Logger getLogger() {
        if (delegate != null) {
            return delegate;
        } else if (silent) {
            return NOPLogger.NOP_LOGGER;
        } else if (queuedLogger == null) {
            queuedLogger = new QueueingLogger(this, queue);
        }
        return queuedLogger;
    }

    /**
     * Each forwarding method asks getLogger for its target on every call rather than keeping it.
     */
    @Override
    public void error(final String msg, final Throwable t) {
        getLogger().error(msg, t);
    }

    @Override
    public void debug(Marker marker, final String msg) {
        getLogger().debug(marker, msg);
    }

    @Override
    public void error(Marker marker, final String msg) {
        getLogger().error(marker, msg);
    }

    @Override
    public void info(Marker marker, final String msg) {
        getLogger().info(marker, msg);
    }

    @Override
    public void warn(Marker marker, final String msg) {
        getLogger().warn(marker, msg);
    }

    @Override
    public void debug(String msg, Object p0) {
        getLogger().debug(msg, p0);
    }

    @Override
    public void debug(Marker marker, String msg, Throwable t) {
        getLogger().debug(marker, msg, t);
    }

    @Override
    public void error(Marker marker, final String msg, final Throwable t) {
        getLogger().error(marker, msg, t);
    }

    @Override
    public void warn(String msg) {
        getLogger().warn(msg);
    }

    @Override
    public void warn(String msg, Throwable t) {
        getLogger().warn(msg, t);
    }

    @Override
    public void debug(String msg) {
        getLogger().debug(msg);
    }

    @Override
    public void error(String msg) {
        getLogger().error(msg);
    }

    @Override
    public void info(String msg) {
        getLogger().info(msg);
    }

    /**
     * Looks up a public log(LogEvent) method on the delegate by reflection. The first call needs
     * delegate to be non-null because it reads delegate.getClass(). After that the cached flag is
     * returned and no new lookup is made.
     */
    public boolean hasLogMethod() {
        if (logMethodAvailable != null) {
            return logMethodAvailable;
        }
        try {
            logMethod = delegate.getClass().getMethod("log", LogEvent.class);
            logMethodAvailable = true;
        } catch (final NoSuchMethodException ignored) {
            logMethodAvailable = false;
        }
        return logMethodAvailable;
    }

    /**
     * Two loggers with the same name are equal whatever their queue, silent flag or delegate,
     * which matches the name-based hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || DeferredLogger.class != obj.getClass()) {
            return false;
        } else {
            DeferredLogger other = (DeferredLogger) obj;
            if (!this.name.equals(other.name)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
