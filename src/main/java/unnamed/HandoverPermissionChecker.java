/*
 * Gives ACCEPT_HANDOVER its own grant and permanent-denial checks on API 28 and later, and
 * forwards every other permission unchanged to BasePermissionChecker.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.P)
public class HandoverPermissionChecker extends BasePermissionChecker {

    @Override
    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        if (!PermissionUtils.equalsPermission(permission, Manifest.permission.ACCEPT_HANDOVER)) {
            return super.hasPermission(context, permission);
        }
        // For ACCEPT_HANDOVER, the answer comes straight from the context's own permission check.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        if (!PermissionUtils.equalsPermission(permission, Manifest.permission.ACCEPT_HANDOVER)) {
            return super.isPermanentlyDenied(activity, permission);
        }
        // Permanent denial needs both a missing grant and no rationale to show, so a granted
        // permission is never reported as permanently denied.
        return (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
