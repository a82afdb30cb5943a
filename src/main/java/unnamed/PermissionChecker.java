/*
 * Reports whether every permission in a list is granted, using one PermissionDelegate chosen in
 * the static initializer by API level. The checks run from the newest level to the oldest and the
 * first match wins, so API 34 or higher gets MediaPermissionDelegate. The base PermissionDelegate
 * is used only when no check matches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class PermissionChecker {
    @NonNull
    public static PermissionDelegate impl;

    static {
        if (Build.VERSION.SDK_INT >= 34) {
            impl = new MediaPermissionDelegate();
        } else if (AndroidVersions.isAtLeastApi33()) {
            impl = new PermissionCheckerBase();
        } else if (Build.VERSION.SDK_INT >= 31) {
            impl = new PermissionDelegateApi31();
        } else if (AndroidVersions.isAtLeastApi30()) {
            impl = new PermissionDelegateApi30();
        } else if (AndroidVersions.isAtLeastApi29()) {
            impl = new ScopedStoragePermissions();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new HandoverPermissionChecker();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new PermissionDelegateApi26();
        } else if (AndroidVersions.isAtLeastApi23()) {
            impl = new PermissionDelegateApi23();
        } else {
            impl = new PermissionDelegate();
        }
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull ArrayList<String> permissions) {
        // An empty list yields false rather than a vacuous true.
        if (permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            // The loop stops at the first permission the delegate reports as not granted.
            if (!impl.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
