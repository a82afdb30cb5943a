package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request (method and URL) with its status and time, or the error it failed with.
 */
public final class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            AppLogger.logger.debug("{} {} -> {} ({} ms)", request.method(), request.url(),
                    response.code(), System.currentTimeMillis() - start);
            return response;
        } catch (IOException e) {
            AppLogger.logger.debug(request.method() + " " + request.url() + " failed", e);
            throw e;
        }
    }
}
