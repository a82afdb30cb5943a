package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The API client's network interceptor: runs the header interceptor it wraps on requests that
 * really go out, so answers from the HTTP cache are not touched.
 */
public final class HeaderNetworkInterceptor implements Interceptor {
    public final Interceptor headers;

    public HeaderNetworkInterceptor(Interceptor headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return headers.intercept(chain);
    }
}
