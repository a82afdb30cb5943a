package unnamed;

import com.vallenix.android.network.cookie.AppCookieJar;

import okhttp3.OkHttpClient;

/**
 * Starts an OkHttp client for the app's backend: the session travels as cookies, kept by
 * AppCookieJar across runs.
 */
public final class HttpClientFactory {
    public static OkHttpClient.Builder create(NetworkOptions options) {
        return new OkHttpClient.Builder()
                .cookieJar(AppCookieJar.INSTANCE)
                .retryOnConnectionFailure(options.retryOnConnectionFailure);
    }
}
