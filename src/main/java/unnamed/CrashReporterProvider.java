package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the crash reporting service that the build registers for CrashReporter
 * (META-INF/services), or null when none is registered.
 */
public final class CrashReporterProvider {
    public static CrashReporter get() {
        Iterator<CrashReporter> services = ServiceLoader.load(CrashReporter.class).iterator();
        return services.hasNext() ? services.next() : null;
    }
}
