package unnamed;

import java.util.ArrayList;

/** The system's answer to one request: exactly one of the two is called. */
public interface RequestResultListener {
    void onPermissionsGranted(ArrayList<String> permissions, boolean all);

    void onPermissionsDenied(ArrayList<String> permissions);
}
