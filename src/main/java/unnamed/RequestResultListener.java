package unnamed;

import java.util.ArrayList;

/** Receives the outcome of one system permission request. */
public interface RequestResultListener {
    void onPermissionsGranted(ArrayList<String> permissions, boolean requestAfterSettings);

    void onPermissionsDenied(ArrayList<String> permissions);
}
