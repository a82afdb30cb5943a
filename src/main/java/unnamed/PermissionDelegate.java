package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * How PermissionChecker asks whether a permission is held, for devices below API 23 (granted at
 * install). The subclasses, one for each newer API level, extend it with the permissions that
 * level adds; PermissionChecker picks the newest that the device runs.
 */
public class PermissionDelegate {
    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return isGranted(context, permission);
    }

    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Denied, and the system no longer asks (the user chose "don't ask again"). */
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        return !hasPermission(activity, permission) && !shouldShowRequestPermissionRationale(activity, permission);
    }

    public boolean shouldShowRequestPermissionRationale(@NonNull Activity activity, @NonNull String permission) {
        return PermissionUtils.shouldShowRationale(activity, permission);
    }
}
