package unnamed;

/**
 * Keeps the listener of the share in flight while a share host activity runs, since the host is
 * started by an intent and cannot be handed it.
 */
public final class ShareCallbackHolder {
    public static ShareCallbacks.Listener listener;
}
