package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static ArrayList<String> asArrayList(String[] permissions) {
        return permissions == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean equalsPermission(String a, String b) {
        return a != null && a.equals(b);
    }

    public static boolean containsPermission(String permission, Collection<String> permissions) {
        for (String p : permissions) {
            if (equalsPermission(p, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the system would explain permission before asking again (it was denied once). */
    public static boolean shouldShowRationale(android.app.Activity activity, String permission) {
        return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** What the installed package declares: its permissions, activities, services, sdk. */
    public static ManifestInfo getManifestInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
            ManifestInfo manifest = new ManifestInfo();
            manifest.application = new ManifestInfo.AppInfo();
            manifest.usesSdk = new ManifestInfo.UsesSdk();
            manifest.usesSdk.minSdkVersion = context.getApplicationInfo().minSdkVersion;
            if (info.requestedPermissions != null) {
                for (int i = 0; i < info.requestedPermissions.length; i++) {
                    ManifestInfo.UsesPermission permission = new ManifestInfo.UsesPermission();
                    permission.name = info.requestedPermissions[i];
                    permission.flags = info.requestedPermissionsFlags != null ? info.requestedPermissionsFlags[i] : 0;
                    manifest.permissions.add(permission);
                }
            }
            if (info.activities != null) {
                for (android.content.pm.ActivityInfo a : info.activities) {
                    ManifestInfo.ActivityInfo activity = new ManifestInfo.ActivityInfo();
                    activity.name = a.name;
                    manifest.activities.add(activity);
                }
            }
            if (info.services != null) {
                for (android.content.pm.ServiceInfo s : info.services) {
                    ManifestInfo.ServiceInfo service = new ManifestInfo.ServiceInfo();
                    service.name = s.name;
                    service.permission = s.permission;
                    manifest.services.add(service);
                }
            }
            return manifest;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
