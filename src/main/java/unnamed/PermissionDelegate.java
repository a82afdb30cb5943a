package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * How a permission is checked on this device; PermissionChecker picks the subclass for its API
 * level, each adding the rules of the permissions that level brought.
 */
public class PermissionDelegate {
    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Denied and the system will not ask again ("don't ask again", or a policy). */
    public boolean isPermanentlyDenied(Activity activity, String permission) {
        return !hasPermission(activity, permission) && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
