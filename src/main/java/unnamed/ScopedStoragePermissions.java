/*
 * Adjusts permission checks for Android 10 and later. Media-location, background-location and
 * activity-recognition permissions are read straight from the context. Below Android 11,
 * MANAGE_EXTERNAL_STORAGE counts as unavailable unless the app runs with legacy external storage,
 * and every other permission falls through to HandoverPermissionChecker. isPermanentlyDenied pairs
 * the grant state with PermissionUtils.shouldShowRationale, so a denial counts as permanent only
 * when no rationale would be shown. hasMediaReadAccess feeds both overrides and itself calls back
 * into hasPermission for MANAGE_EXTERNAL_STORAGE.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * The annotation is only a lint requirement, so callers on older releases must guard before
 * creating or calling this class; Environment.isExternalStorageLegacy exists only from API 29.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class ScopedStoragePermissions extends HandoverPermissionChecker {

    @Override
    public boolean hasPermission(@NonNull final Context context,
                                 @NonNull final String permission) {
        if (PermissionUtils.equalsPermission(permission, Manifest.permission.ACCESS_MEDIA_LOCATION)) {
            // Media location only counts with media read access: if it is granted but
            // READ_EXTERNAL_STORAGE is denied on an Android 10 device, this returns false.
            return hasMediaReadAccess(context) &&
                    context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else if (PermissionUtils.equalsPermission(permission, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                || PermissionUtils.equalsPermission(permission, Manifest.permission.ACTIVITY_RECOGNITION)) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else if (!BuildVersionCheck.isAtLeastR()
                && PermissionUtils.equalsPermission(permission, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                && !Environment.isExternalStorageLegacy()) {
            // Reached only below Android 11 when the app runs without legacy storage; with legacy
            // storage, the call falls through to the superclass.
            return false;
        } else {
            return super.hasPermission(context, permission);

        }
    }

    @Override
    public boolean isPermanentlyDenied(@NonNull final Activity activity,
                                       @NonNull final String permission) {
        if (PermissionUtils.equalsPermission(permission, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // Background location is judged through fine location: if fine location is not
            // granted, only whether its rationale would show decides the answer.
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                        && !PermissionUtils.shouldShowRationale(activity, permission);
            } else {
                return !PermissionUtils.shouldShowRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else if (PermissionUtils.equalsPermission(permission, Manifest.permission.ACCESS_MEDIA_LOCATION)) {
            // Without media read access this returns false, so media location is never reported as
            // permanently denied while the read permission itself is missing.
            return hasMediaReadAccess(activity) &&
                    activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !PermissionUtils.shouldShowRationale(activity, permission);
        } else if (PermissionUtils.equalsPermission(permission, Manifest.permission.ACTIVITY_RECOGNITION)){
            return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !PermissionUtils.shouldShowRationale(activity, permission);
        } else if (!BuildVersionCheck.isAtLeastR()
                && PermissionUtils.equalsPermission(permission, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                && !Environment.isExternalStorageLegacy()) {
            // Mirrors the hasPermission branch, so on Android 10 without legacy storage the
            // permission reads as both ungranted and permanently denied.
            return true;
        } else {
            return super.isPermanentlyDenied(activity, permission);
        }
    }

    public final boolean hasMediaReadAccess(@NonNull final Context context) {
        // Both the device release and targetSdkVersion must reach the level; a device on 13 with
        // targetSdk 30 falls to the next branch and checks READ_EXTERNAL_STORAGE instead.
        if (BuildVersionCheck.isAtLeastT() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // The MANAGE_EXTERNAL_STORAGE check re-enters hasPermission; on Android 11 and later
            // it skips the pre-R branch and goes to the superclass, so it never loops back here.
            return context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||
                    hasPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        if (BuildVersionCheck.isAtLeastR() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
            return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                    hasPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        // Android 10, or an app targeting below 11, relies on READ_EXTERNAL_STORAGE alone.
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
