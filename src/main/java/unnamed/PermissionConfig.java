package unnamed;

/** Process-wide permission settings: the interceptor that asks the system, and the debug flag. */
public final class PermissionConfig {
    public static DefaultPermissionInterceptor interceptor;
    /** Whether the app is debuggable; read once from the application info. */
    public static Boolean debugMode;

    private PermissionConfig() {
    }
}
