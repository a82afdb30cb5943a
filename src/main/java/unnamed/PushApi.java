/*
 * Declares two Retrofit form-encoded POST calls, one reporting a device's push registration and
 * one reporting a push click. @Field values go in the request body and @Query values go in the
 * URL. Each call returns an RxJava Observable of BaseRsp<Boolean>, and its request runs when the
 * Observable is subscribed.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PushApi {
    /**
     * Mixes body fields with URL query parameters, so the identifiers after switch travel in the
     * query string, not the form body.
     */
    @POST("devices/report")
    @FormUrlEncoded
    Observable<BaseRsp<Boolean>> reportDevice(
            @Field("device_id") String mipushId,
            @Field("push_plat") int mipushPlatform,
            @Field("plat_token") String token,
            @Field("switch") int pushSwitch,
            @Query("android_id") String androidId,
            @Query("oa_id") String oaid,
            @Query("brand") String brand,
            @Query("ua") String userAgent
    );

    @POST("push/click")
    @FormUrlEncoded
    Observable<BaseRsp<Boolean>> reportPushClick(@Field("user_id") long userId, @Field("push_id") String pushId);
}
