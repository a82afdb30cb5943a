package unnamed;

/**
 * The user that LogManager's events are logged for. UniApplication keeps userId in step with the
 * login and logout broadcasts and clears cachedInfo (the tags built for the previous user) each
 * time; nothing is logged until enabled is set after privacy consent.
 */
public final class LogUserInfo {

    public static volatile boolean enabled;
    public static volatile long userId;
    public static volatile java.util.Map<String, String> cachedInfo;

    private LogUserInfo() {
    }

    /** The tags for the current user: "uid", or none while nobody is logged in. */
    static java.util.Map<String, String> info() {
        java.util.Map<String, String> info = cachedInfo;
        if (info == null) {
            info = new java.util.HashMap<>();
            if (userId != 0L) {
                info.put("uid", String.valueOf(userId));
            }
            cachedInfo = info;
        }
        return info;
    }
}
