package unnamed;

import android.app.Activity;
import android.content.IntentFilter;

import com.vallenix.android.common.activity.FbActivity;

public final class LoginCancelRunnable implements Runnable {
    public final int mode;
    public final Activity activity;

    public LoginCancelRunnable(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 2 starts login directly. Any other mode logs the event, shows the dialog and listens
     * for "login.canceled" (or a login) before opening the login route.
     */
    @Override
    public final void run() {
        Activity activity = this.activity;
        if (2 == this.mode) {
            LoginHelper.login((FbActivity) activity);
            return;
        }
        Statistics.logEvent(10030004L);
        ((FbActivity) activity).dialogManager.showLoading(activity, null);
        LoginCanceledReceiver loginCanceledReceiver = new LoginCanceledReceiver((FbActivity) activity);
        IntentFilter intentFilter = new IntentFilter("login.canceled");
        // A login that goes through instead ends the wait too, so the receiver lets the activity go.
        intentFilter.addAction("action.account.login");
        // Registered before navigating so that a cancel broadcast from the login screen is not
        // missed.
        LocalBroadcast.getInstance(activity).registerReceiver(loginCanceledReceiver, intentFilter);
        Router.getInstance().open(activity, "/login/router", 0);
    }
}
