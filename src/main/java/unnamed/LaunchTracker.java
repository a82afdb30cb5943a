package unnamed;

/**
 * The app launch timer: UniApplication starts it when the base context is attached (main process
 * only) and stops it at the end of onCreate to log the launch time.
 */
public final class LaunchTracker {

    public static AppElapsedTimer elapsedTimer;

    private LaunchTracker() {
    }
}
