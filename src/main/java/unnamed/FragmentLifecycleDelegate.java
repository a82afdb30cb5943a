/*
 * Ties a fragment's broadcast registry to the fragment's lifetime. onCreate attaches the registry
 * and onDestroy detaches it, both with the same application context. The registry is used only
 * when the fragment implements BroadcastRegistryOwner. onCreate must run before getContext can
 * fall back to that stored context, and before onDestroy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Lifecycle helper of one FbFragment: while the fragment lives, the broadcasts its registry lists
 * (BroadcastRegistryOwner.getBroadcastRegistry) reach it.
 */
public class FragmentLifecycleDelegate {

    public final Fragment fragment;
    public BroadcastRegistry broadcastRegistry;
    private Context context;

    public FragmentLifecycleDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Once the fragment is detached and its own context is null, this returns the application
     * context saved in onCreate, or null if onCreate never ran.
     */
    public Context getContext() {
        return fragment.getContext() != null ? fragment.getContext() : context;
    }

    public void onCreate(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached yet. Storing
        // the application context lets attach and detach use the same object without holding on to
        // the activity.
        context = fragment.requireContext().getApplicationContext();
        if (fragment instanceof BroadcastRegistryOwner) {
            broadcastRegistry = ((BroadcastRegistryOwner) fragment).getBroadcastRegistry();
            broadcastRegistry.attach(context);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Null when the fragment is not a BroadcastRegistryOwner or onCreate never ran, so detach
        // is then skipped.
        if (broadcastRegistry != null) {
            broadcastRegistry.detach(context);
        }
    }
}
