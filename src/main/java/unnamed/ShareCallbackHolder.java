package unnamed;

/**
 * Keeps the listener of the share in flight while a share host activity runs, since the host is
 * started by an intent and cannot be handed it.
 */
public final class ShareCallbackHolder {
    public static ShareCallbacks.Listener listener;
    /** The QQ host's listener: QQ's answer, handed on to the share's listener (QQShareCallback). */
    public static IUiListener callback;
}
