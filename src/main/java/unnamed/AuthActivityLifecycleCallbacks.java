package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vallenix.android.wuniu.account.login.LoginActivity;

/**
 * Registered by each one-click login page to follow the pages opened during the login. The
 * carrier SDK here opens no page of its own, so only the end matters: it unregisters when the
 * login page that registered it is destroyed, so registrations do not pile up.
 */
public final class AuthActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof LoginActivity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
