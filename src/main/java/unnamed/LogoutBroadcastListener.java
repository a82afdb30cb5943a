package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * A page whose content was made for the signed-in user (the customer-service chat, signed with the
 * user's id) closes when the user signs out.
 */
public final class LogoutBroadcastListener implements BroadcastRegistry.BroadcastListener {
    private final Activity activity;

    public LogoutBroadcastListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBroadcast(Intent intent) {
        activity.finish();
    }
}
