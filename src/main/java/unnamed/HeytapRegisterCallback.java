package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/** HeyTap's registration result: the register id goes to PushRouter (platform 4), a failure to the push log. */
public final class HeytapRegisterCallback implements ICallBackResultService {
    private final Context context;

    public HeytapRegisterCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onRegister(int responseCode, String registerId) {
        if (responseCode == 0 && !StringUtils.isEmpty(registerId)) {
            PushRouter.getInstance().registerToken(context, 4, registerId);
        } else {
            PushLog.logError(4, "register failed", responseCode);
        }
    }
}
