package unnamed;

/**
 * A PermissionCallback that hears of the request's start and of its result by the share hosts' names.
 */
public interface PermissionResultListener extends PermissionCallback {
    void onRequestStart();

    void onPermissionResult(boolean success);

    @Override
    default void onResult(boolean granted) {
        onPermissionResult(granted);
    }
}
