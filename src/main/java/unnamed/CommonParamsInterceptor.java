/*
 * An OkHttp interceptor that copies every header in the shared CommonParams map onto each request
 * before passing it on.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the CommonParams headers to a request.
 */
public final class CommonParamsInterceptor implements Interceptor {
    public final CommonParams params;

    public CommonParamsInterceptor(CommonParams params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : params.headers.entrySet()) {
            // header() replaces any header of the same name already on the request rather than
            // adding a second one. With an empty map, the request goes on unchanged.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
