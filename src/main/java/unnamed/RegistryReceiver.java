/*
 * Dispatches each received broadcast by its action: it looks up the registration in the registry's
 * receivers map and passes the intent to that registration's listener.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each broadcast to the listener its registry holds for the action.
 */
public final class RegistryReceiver extends BroadcastReceiver {

    public final BroadcastRegistry registry;

    public RegistryReceiver(BroadcastRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no action, or with an action that has no registration, is dropped
        // without calling any listener.
        BroadcastRegistry.Registration registration =
                intent.getAction() == null ? null : registry.receivers.get(intent.getAction());
        if (registration != null) {
            registration.listener.onBroadcast(intent);
        }
    }
}
