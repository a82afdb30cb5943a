/*
 * Retrofit interface for the welcome-audio endpoints; both return RxJava Observables of BaseRsp,
 * so the request runs only when a caller subscribes.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.welcome.WelcomeAudioConfig;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The welcome-audio activity: the running one, and the user's change of audio. */
public interface ApiClient {
    /**
     * Computed once, when the interface is initialised, from the CDN prefix and the API host, so
     * later changes to either do not reach it.
     */
    String BASE_URL = CdnPrefixes.getPrefix() + ApiHosts.getApiHost() + "/android/v3/welcome_audio/";

    static ApiClient getInstance() {
        return RetrofitClient.getInstance(0).create(ApiClient.class, BASE_URL);
    }

    @GET("config")
    Observable<BaseRsp<WelcomeAudioConfig>> welcomeAudioConfig();

    @FormUrlEncoded
    @POST("user_audio")
    Observable<BaseRsp<Boolean>> updateWelcomeAudio(@Field("activity_id") long activityId,
                                                   @Field("old_audio_id") long oldAudioId,
                                                   @Field("new_audio_id") long newAudioId);
}
