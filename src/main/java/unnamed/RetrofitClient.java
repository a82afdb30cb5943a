package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Creates the app's Retrofit services. NetworkConfig.initNetwork sets the shared OkHttpClient
 * (interceptors, cookies, cache); every service is built on it, with the app's Moshi and the
 * RxJava2 call adapter (services return Call, Observable, Single or Completable).
 * The code asks for instance 0 or 2; each keeps its own Retrofit per base URL.
 */
public final class RetrofitClient {

    private static final Map<Integer, RetrofitClient> instances = new ConcurrentHashMap<>();

    public static RetrofitClient getInstance() {
        return getInstance(0);
    }

    public static RetrofitClient getInstance(int type) {
        RetrofitClient instance = instances.get(type);
        if (instance == null) {
            synchronized (instances) {
                instance = instances.get(type);
                if (instance == null) {
                    instance = new RetrofitClient();
                    instances.put(type, instance);
                }
            }
        }
        return instance;
    }

    /** The shared client; set once by NetworkConfig.initNetwork. */
    public volatile OkHttpClient client;

    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    /**
     * The client that NetworkConfig set on the default instance; before that, the factory's client
     * without NetworkConfig's interceptors and cache.
     */
    public OkHttpClient provideClient() {
        RetrofitClient shared = getInstance();
        if (shared.client == null) {
            synchronized (shared) {
                if (shared.client == null) {
                    shared.client = HttpClientFactory.create(new NetworkOptions(false)).build();
                }
            }
        }
        return shared.client;
    }

    public <T> T create(Class<T> service, String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        // A Retrofit made before NetworkConfig set the shared client is made again on it.
        if (retrofit == null || retrofit.callFactory() != provideClient()) {
            retrofit = new Retrofit.Builder()
                    .client(provideClient())
                    .baseUrl(baseUrl)
                    .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
