package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The first application interceptor of the API client. The session is a cookie that AppCookieJar
 * adds to every request and keeps from every reply, so nothing is added here: the source names
 * this class only where NetworkConfig registers it.
 */
public final class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
