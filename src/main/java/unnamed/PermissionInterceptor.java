/*
 * Forwards the granted permissions, and whether the request followed a visit to settings, straight
 * to the listener.
 */
package unnamed;

import java.util.ArrayList;

/** Hands a request's result to its listener. */
public final class PermissionInterceptor {
    private PermissionInterceptor() {
    }

    public static void dispatchGranted(ArrayList<String> permissions, boolean requestAfterSettings, RequestResultListener listener) {
        listener.onPermissionsGranted(permissions, requestAfterSettings);
    }
}
