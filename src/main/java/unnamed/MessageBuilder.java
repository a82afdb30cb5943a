package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

/**
 * Push reporting calls (PushApi) on the same service as the device report: a click on a push
 * (push/click) with the user and the push id.
 */
public final class MessageBuilder {

    private static final MessageBuilder instance = new MessageBuilder();

    private PushApi api;

    public static MessageBuilder getInstance() {
        return instance;
    }

    private synchronized PushApi api() {
        if (api == null) {
            api = RetrofitClient.getInstance(0).create(PushApi.class,
                    CdnPrefixes.getPrefix() + "keapi." + AppConstants.DOMAIN + "/common/android/");
        }
        return api;
    }

    public Observable<BaseRsp<Boolean>> markPushClicked(long userId, String pushId) {
        return api().reportPushClick(userId, pushId);
    }
}
