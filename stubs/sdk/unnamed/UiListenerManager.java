// Stand-in for the QQ open SDK (no registry serves it): keeps the listener of each request in
// flight under its action until the QQ app's answer takes it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class UiListenerManager {
    private static final UiListenerManager INSTANCE = new UiListenerManager();
    private final Map<String, IUiListener> listeners = new HashMap<>();

    public static UiListenerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setListener(String action, IUiListener listener) {
        listeners.put(action, listener);
    }

    /** Takes the listener: an answer is heard once. */
    public synchronized IUiListener getListener(String action) {
        return listeners.remove(action);
    }
}
