package unnamed;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Runs on the main thread once a logout has cleared the session: closes every open page, so
 * nothing of the old account stays on screen; the caller opens the login page.
 */
public final class UserLogoutTask implements Runnable {
    @Override
    public void run() {
        ActivityUtils.finishAllActivities();
    }
}
