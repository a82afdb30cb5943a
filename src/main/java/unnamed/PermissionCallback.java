package unnamed;

/**
 * The outcome of a permission request: onResult tells whether every asked permission was granted.
 */
public interface PermissionCallback {
    void onResult(boolean granted);

    /** All groups were asked, before any settings dialog. */
    default void onRequestFinished() {
    }

    default void onCancelled() {
    }
}
