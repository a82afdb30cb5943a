package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Checks one permission on the device; PermissionChecker picks the subclass for the device's API
 * level, each level handling the permissions that level changed.
 */
public class PermissionDelegate {

    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Refused with "don't ask again": the system shows no request any more. */
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        return !hasPermission(activity, permission) && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
