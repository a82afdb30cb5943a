/*
 * The body of an Observable that fetches the log token config. It reads the source's uploadUrl,
 * makes a blocking GET with OkHttp and parses the reply with the shared Moshi into a map. If the
 * reply has a map under "data", that inner map is used. The map is then stored in the source's
 * cachedConfig and emitted once before completion.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the log token config from the source's uploadUrl (a JSON object, or an envelope whose
 * "data" is that object), keeps it as the source's cachedConfig and emits it.
 */
public final class LogConfigFetcher implements ObservableOnSubscribe<Map<String, Object>> {

    /**
     * One client is shared by every fetcher, so all subscriptions reuse its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public final LogStoreManager source;

    public LogConfigFetcher(LogStoreManager source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
        // uploadUrl is read once into a local, so the null check and the request use the same
        // value even if another thread sets it meanwhile.
        String url = source.uploadUrl;
        if (url == null) {
            emitter.onError(new IllegalStateException("no log token url"));
            return;
        }
        // execute blocks on the subscribing thread. try-with-resources closes the response on
        // every path, errors included.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                emitter.onError(new IllegalStateException("log token request failed: " + response.code()));
                return;
            }
            JsonAdapter<Map<String, Object>> adapter = JsonUtils.moshi.adapter(
                    Types.newParameterizedType(Map.class, String.class, Object.class));
            // Malformed JSON throws out of subscribe, and RxJava passes the exception to the
            // observer as onError.
            Map<String, Object> config = adapter.fromJson(response.body().string());
            // An envelope such as {"data":{...}} yields its inner object. A top-level object
            // without a map under data is used whole.
            if (config != null && config.get("data") instanceof Map) {
                config = (Map<String, Object>) config.get("data");
            }
            if (config == null) {
                emitter.onError(new IllegalStateException("empty log token config"));
                return;
            }
            // Stored before onNext, so observers that read cachedConfig when the value arrives
            // find it already set.
            source.cachedConfig = config;
            emitter.onNext(config);
            emitter.onComplete();
        }
    }
}
