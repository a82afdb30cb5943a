package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/** The permission checks of API level 33 and up, under the names the API 34 checker overrides. */
public class PermissionCheckerBase extends PermissionDelegateApi31 {

    @Override
    public final boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return isGranted(context, permission);
    }

    @Override
    public final boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }

    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        return super.hasPermission(context, permission);
    }

    /** Whether the permission is refused for good (the API 34 checker's name for it). */
    public boolean shouldShowRequestPermissionRationale(@NonNull Activity activity, @NonNull String permission) {
        return super.isPermanentlyDenied(activity, permission);
    }
}
