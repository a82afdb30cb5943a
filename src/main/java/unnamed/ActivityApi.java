/*
 * Declares the Retrofit request for a welcome-audio activity's groups; each getInstance call
 * creates the service from RetrofitClient.getInstance(0) against ApiClient.BASE_URL.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.welcome.WelcomeAudioGroup;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The audio groups of a welcome-audio activity. */
public interface ActivityApi {
    static ActivityApi getInstance() {
        return RetrofitClient.getInstance(0).create(ActivityApi.class, ApiClient.BASE_URL);
    }

    /**
     * Resolved against the base URL, with the activity id sent as the activity_id query parameter.
     */
    @GET("groups")
    Observable<BaseRsp<List<WelcomeAudioGroup>>> getActivity(@Query("activity_id") long activityId);
}
