package unnamed;

/**
 * Session flags. The session is a tourist's while a tourist token is stored: tourists are sent to
 * the login page before actions that need an account, may close the login pages, and bind their
 * phone on login instead of logging in anew.
 */
public final class DebugFlags {

    public static boolean isEnabled() {
        return !StringUtils.isEmpty(TouristManager.getInstance().getTouristToken());
    }

    public static boolean isGuestMode() {
        return isEnabled();
    }

    public static boolean isClosable() {
        return isEnabled();
    }

    /** App-store review builds hide account deletion and the information lists; this is not one. */
    public static boolean isReviewMode() {
        return false;
    }
}
