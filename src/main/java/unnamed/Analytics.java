package unnamed;

/**
 * Page analytics hook touched on resume and pause; it records nothing of its own.
 */
public final class Analytics {
    public static final Analytics instance = new Analytics();
}
