package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Lifecycle helper of one FbActivity: while the page lives, the broadcasts its registry lists
 * (BroadcastHandler.createBroadcastRegistry) reach it.
 */
public class ActivityDelegate<T extends Activity> {

    public final T activity;
    public BroadcastRegistry broadcastRegistry;

    public ActivityDelegate(T activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (activity instanceof BroadcastHandler) {
            broadcastRegistry = ((BroadcastHandler) activity).createBroadcastRegistry();
            broadcastRegistry.attach(activity);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (broadcastRegistry != null) {
            broadcastRegistry.detach(activity);
        }
    }
}
