/*
 * Keeps one listener per broadcast action and receives those actions through a single
 * local-broadcast receiver. Callers register actions first and then call attach, which builds one
 * filter from every registered key and registers a receiver created with this registry; detach
 * unregisters it. The registered flag guards both calls, so a repeated attach or detach does
 * nothing, and an action registered after attach is not in the filter until a detach and a new
 * attach rebuild it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 action 保存广播监听
 */

public final class BroadcastRegistry {

  public volatile boolean registered = false;
  public RegistryReceiver receiver;
  public IntentFilter filter;

  public static final class Registration {

    public final String action;
    public final BroadcastListener listener;

    public Registration(String action, BroadcastListener listener) {
      this.action = action;
      this.listener = listener;
    }
  }


  public final ConcurrentHashMap<String, Registration> receivers = new ConcurrentHashMap<>();

  public final void register(String action, BroadcastListener listener) {
    // A second registration for the same action replaces the earlier listener, since the map is
    // keyed by action.
    receivers.put(action, new Registration(action, listener));
  }

  /**
   * Starts receiving the registered actions as local broadcasts; does nothing when already
   * receiving or when no action is registered.
   */
  public final void attach(Context context) {
    if (registered || receivers.isEmpty()) {
      return;
    }
    filter = new IntentFilter();
    for (String action : receivers.keySet()) {
      filter.addAction(action);
    }
    receiver = new RegistryReceiver(this);
    LocalBroadcast.getInstance(context).register(receiver, filter);
    registered = true;
  }

  public final void detach(Context context) {
    if (!registered) {
      return;
    }
    LocalBroadcast.getInstance(context).unregister(receiver);
    registered = false;
  }

  public interface BroadcastListener {

    void onBroadcast(Intent intent);
  }


}
