/*
 * Wraps permission names in lists, compares them without regard to case, asks whether a rationale
 * is due, and reads the app's own package info into a ManifestInfo with its permissions,
 * activities and services.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Permission name helpers, and what the app's own manifest declares. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * A null array gives an empty list; otherwise the names are copied into a new ArrayList, so
     * adding or removing never touches the array.
     */
    public static ArrayList<String> asArrayList(String[] permissions) {
        return permissions == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(permissions));
    }

    /** The same list, under the name the permission settings page calls. */
    public static ArrayList<String> of(String[] permissions) {
        return asArrayList(permissions);
    }

    public static boolean equalsPermission(String permission, String other) {
        // A null first argument gives false, and so does a null second one, since equalsIgnoreCase
        // returns false for null; "android.permission.camera" matches CAMERA.
        return permission != null && permission.equalsIgnoreCase(other);
    }

    public static boolean isPermission(String permission, String other) {
        return equalsPermission(permission, other);
    }

    public static boolean containsPermission(String permission, List<String> permissions) {
        // Null entries are skipped through equalsPermission, but a null list throws
        // NullPointerException.
        for (String item : permissions) {
            if (equalsPermission(item, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // shouldShowRequestPermissionRationale exists from level 23, and below it there are no
        // run-time prompts, so the answer there is false.
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }

    /** The manifest as the package manager reads it, or null when the package is unknown. */
    public static ManifestInfo getManifestInfo(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        ManifestInfo manifest = new ManifestInfo();
        manifest.application = new ManifestInfo.AppInfo();
        // hasRequestedLegacyExternalStorage exists from level 29; on older devices the flag keeps
        // its default.
        if (Build.VERSION.SDK_INT >= 29 && info.applicationInfo != null) {
            manifest.application.requestLegacyExternalStorage = info.applicationInfo.hasRequestedLegacyExternalStorage();
        }
        manifest.usesSdk = new ManifestInfo.UsesSdk();
        // Without application info the minimum SDK falls back to 14.
        manifest.usesSdk.minSdkVersion = info.applicationInfo == null ? 14 : info.applicationInfo.minSdkVersion;
        if (info.requestedPermissions != null) {
            for (int i = 0; i < info.requestedPermissions.length; i++) {
                ManifestInfo.UsesPermission permission = new ManifestInfo.UsesPermission();
                permission.name = info.requestedPermissions[i];
                // Flags share their index with the names; when the flags array is missing every
                // permission gets 0.
                permission.flags = info.requestedPermissionsFlags == null ? 0 : info.requestedPermissionsFlags[i];
                manifest.permissions.add(permission);
            }
        }
        if (info.activities != null) {
            for (int i = 0; i < info.activities.length; i++) {
                // Only the count of activities is kept: each entry is an empty ActivityInfo with
                // no field copied.
                manifest.activities.add(new ManifestInfo.ActivityInfo());
            }
        }
        if (info.services != null) {
            for (ServiceInfo service : info.services) {
                ManifestInfo.ServiceInfo item = new ManifestInfo.ServiceInfo();
                item.permission = service.permission;
                manifest.services.add(item);
            }
        }
        return manifest;
    }
}
