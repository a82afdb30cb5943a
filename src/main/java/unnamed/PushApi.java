package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

public interface PushApi {
    /**
     * The four ids go in the form body, while android_id, oa_id, brand and ua travel as query
     * parameters.
     */
    @Endpoint("devices/report")
    @FormEncoded
    Resolvable<BaseRsp<Boolean>> reportDevice(
            @FormField("device_id") String mipushId,
            @FormField("push_plat") int mipushPlatform,
            @FormField("plat_token") String token,
            @FormField("switch") int pushSwitch,
            @QueryParam("android_id") String androidId,
            @QueryParam("oa_id") String oaid,
            @QueryParam("brand") String brand,
            @QueryParam("ua") String userAgent
    );

    @Endpoint("push/click")
    @FormEncoded
    Resolvable<BaseRsp<Boolean>> reportPushClick(@FormField("user_id") long userId, @FormField("push_id") String pushId);
}
