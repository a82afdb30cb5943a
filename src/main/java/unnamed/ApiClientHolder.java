package unnamed;

import retrofit2.Retrofit;

/**
 * Holds the app-wide Retrofit that NetworkConfig.initNetwork builds on the shared client; screens
 * that build their own Retrofit start from it (newBuilder).
 */
public final class ApiClientHolder {
    private static final ApiClientHolder instance = new ApiClientHolder();

    public static ApiClientHolder getInstance() {
        return instance;
    }

    public volatile Retrofit retrofit;
}
