package unnamed;

import android.app.Activity;

/** Opens the sign-in screen for a job that needs a signed-in user. */
public final class LoginRouter {
    private LoginRouter() {
    }

    public static void toLogin(Activity activity) {
        Router.getInstance().open(activity, "/login/router", 0);
    }
}
