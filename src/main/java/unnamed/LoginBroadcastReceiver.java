package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Push's view of the session: at each login the device is reported again with the push token it
 * holds, so the token belongs to the new user; logout needs nothing.
 */
public final class LoginBroadcastReceiver extends BroadcastReceiver {
    private final PushManager manager;

    public LoginBroadcastReceiver(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if ("action.account.login".equals(intent.getAction()) && !StringUtils.isEmpty(manager.platToken)) {
            PushRouter.getInstance().report(manager.pushType, manager.platToken);
        }
    }
}
