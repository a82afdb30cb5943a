/*
 * Opens a classpath resource as a stream. It falls back to the system class loader when this class
 * has none, returns null when the resource is not found, and otherwise opens the resource URL with
 * connection caching turned off.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceStreamLoader {
    public static final InputStream openResourceStream(String path) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            ClassLoader loader = ResourceStreamLoader.class.getClassLoader();
            if (loader == null) {
                return ClassLoader.getSystemResourceAsStream(path);
            }
            URL resource = loader.getResource(path);
            if (resource == null) {
                return null;
            }
            URLConnection connection = resource.openConnection();
            // Without caching, this connection does not reuse a cached one; for resources inside a
            // jar, this avoids sharing a cached JarFile.
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (Throwable thrown) {
            // The original throwable leaves unwrapped; the throw keyword only tells the compiler
            // this path ends, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
