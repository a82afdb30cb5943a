package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tries a GET again when the connection fails, up to MAX_TRIES in all. Other methods are sent once,
 * so a login or a check-in is never sent twice.
 */
public final class RetryInterceptor implements Interceptor {
    public static final int MAX_TRIES = 3;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"GET".equals(request.method())) {
            return chain.proceed(request);
        }
        IOException failure = null;
        for (int tries = 0; tries < MAX_TRIES && !chain.call().isCanceled(); tries++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure != null ? failure : new IOException("Canceled");
    }
}
