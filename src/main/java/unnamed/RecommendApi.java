/*
 * Wraps a Retrofit service for the recommendation-settings endpoints behind a lazily created
 * singleton. The service is created from RetrofitClient.getInstance(0), with a base URL built from
 * the CDN prefix, the API host and the user_settings path. getConfig applies its threading itself,
 * while updateConfig returns the bare call, so its callers choose the schedulers.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.recommend.RecommendConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The user's personalised-recommendation switches: read them, and send them back changed.
 * The config is read off the main thread and answered on it, for the screens that show it.
 */
public final class RecommendApi {
    interface Service {
        @GET("recommend/config")
        Observable<BaseRsp<RecommendConfig>> getConfig();

        @POST("recommend/config")
        Observable<BaseRsp<Boolean>> updateConfig(@Body RecommendConfig config);
    }

    public static volatile RecommendApi instance;

    /**
     * The field initializer runs once, when the singleton is built, so later changes to the prefix
     * or host do not reach this instance.
     */
    private final Service service = RetrofitClient.getInstance(0)
            .create(Service.class, CdnPrefixes.getPrefix() + ApiHosts.getApiHost() + "/android/v3/user_settings/");

    public static RecommendApi getInstance() {
        // This is double-checked locking: because the field is volatile, an instance written
        // inside the lock is seen by threads that skip the lock.
        if (instance == null) {
            synchronized (RecommendApi.class) {
                if (instance == null) {
                    instance = new RecommendApi();
                }
            }
        }
        return instance;
    }

    public Observable<BaseRsp<RecommendConfig>> getConfig() {
        return service.getConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseRsp<Boolean>> updateConfig(RecommendConfig config) {
        return service.updateConfig(config);
    }
}
