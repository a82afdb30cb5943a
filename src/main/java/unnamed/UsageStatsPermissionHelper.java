/*
 * Handles the usage-stats permission specially and passes every other permission to the base
 * delegate. For usage stats, a request opens the usage access settings screen, the grant check
 * reads the get_usage_stats app op, and canRequestPermission reports false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public class UsageStatsPermissionHelper extends PermissionDelegateBase {

    @Override
    public Intent createPermissionIntent(@NonNull Activity activity, @NonNull String permission) {
        if (!PermissionUtils.matches(permission, "android.permission.PACKAGE_USAGE_STATS")) {
            return super.createPermissionIntent(activity, permission);
        }
        Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        // When isAtLeastTarget is false, the intent carries no package data. In both branches, an
        // intent that no activity can resolve is replaced with the general settings intent.
        if (!BuildVersionCheck.isAtLeastTarget()) {
            return !PermissionUtils.canResolve(activity, intent) ? PermissionSettingsIntents.settingsIntent(activity) : intent;
        }
        intent.setData(PermissionUtils.packageUri(activity));
        return !PermissionUtils.canResolve(activity, intent) ? PermissionSettingsIntents.settingsIntent(activity) : intent;
    }

    @Override
    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        // For usage stats, the check reads the app-op state instead of the permission itself.
        return PermissionUtils.matches(permission, "android.permission.PACKAGE_USAGE_STATS") ? PermissionUtils.isOpGranted(context, "android:get_usage_stats") : super.hasPermission(context, permission);
    }

    @Override
    public boolean canRequestPermission(@NonNull Activity activity, @NonNull String permission) {
        // Returns false for usage stats without consulting super.
        return !PermissionUtils.matches(permission, "android.permission.PACKAGE_USAGE_STATS") && super.canRequestPermission(activity, permission);
    }
}
