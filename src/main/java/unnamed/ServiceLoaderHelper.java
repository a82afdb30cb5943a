/*
 * Holds a shared volatile instance plus static helpers. appendAll appends three strings in order.
 * appendAndLog appends an exception's message and passes the text with a tag to p.a. loadServices
 * hands the coroutines library a fixed one-item iterator of AndroidDispatcherFactory.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ServiceLoaderHelper {
    /** Created once at start (AppInitializer). */
    public static volatile ServiceLoaderHelper instance;

    public static void appendAll(StringBuilder sb, String prefix, String deviceType, String m) {
        sb.append(prefix);
        sb.append(deviceType);
        sb.append(m);
    }

    public static void appendAndLog(Exception e, StringBuilder sb, String PUSH_TAG) {
        sb.append(e.getMessage());
        com.vivo.push.util.p.a(PUSH_TAG, sb.toString());
    }

    /** The coroutines' main-dispatcher factories, without a ServiceLoader scan: Android's. */
    public static Iterator loadServices() {
        try {
            List<MainDispatcherFactory> mServices = Arrays.asList((MainDispatcherFactory) new AndroidDispatcherFactory());

            return mServices.iterator();
        } catch (Throwable e) {
            // Any error while building the factory is rethrown as the error type that
            // ServiceLoader itself uses for configuration failures.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
