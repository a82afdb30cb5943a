/*
 * Wraps the process-wide LocalBroadcastManager for a context, so these broadcasts never leave the
 * app. Each operation has a short name and a long name that make the identical call, so code
 * written against either naming works.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-app broadcasts ("user.logout", "action.account.login", "kill.activity" ...), sent and
 * received through androidx LocalBroadcastManager, under both the short and the long names the
 * callers use.
 */
public final class LocalBroadcast {

    private final LocalBroadcastManager manager;

    private LocalBroadcast(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcast getInstance(Context context) {
        // A new wrapper is made on each call. LocalBroadcastManager.getInstance returns one
        // manager per process, so receivers registered through one wrapper also get broadcasts
        // sent through another.
        return new LocalBroadcast(LocalBroadcastManager.getInstance(context));
    }

    /**
     * register and registerReceiver are the same call, and either unregister method removes a
     * receiver added by either.
     */
    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean send(Intent intent) {
        // Returns true when at least one registered receiver matched the intent;
        // LocalBroadcastManager then delivers it later on the main thread.
        return manager.sendBroadcast(intent);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    /** Sends and delivers before returning. */
    public void sendBroadcastSync(Intent intent) {
        manager.sendBroadcastSync(intent);
    }
}
