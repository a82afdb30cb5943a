package unnamed;

/** The process-wide permission settings, filled on first use. */
public final class PermissionConfig {
    public static DefaultPermissionInterceptor interceptor;
    /** Whether the app is debuggable: misuse checks throw then. */
    public static Boolean debugMode;

    private PermissionConfig() {
    }
}
