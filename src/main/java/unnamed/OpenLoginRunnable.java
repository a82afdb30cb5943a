package unnamed;

import android.app.Activity;

/**
 * Opens the login page from an activity, on the main thread (the account deletion page's bridge
 * posts it there).
 */
public final class OpenLoginRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public OpenLoginRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Router.getInstance().open(activity, "/login/router", 0);
    }
}
