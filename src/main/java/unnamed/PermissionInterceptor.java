package unnamed;

import java.util.ArrayList;

public final class PermissionInterceptor {
    private PermissionInterceptor() {
    }

    /** Permissions that are held already: reported granted without asking. */
    public static void dispatchGranted(ArrayList<String> permissions, boolean all, RequestResultListener listener) {
        listener.onPermissionsGranted(permissions, all);
    }
}
