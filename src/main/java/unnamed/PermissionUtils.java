package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;

/** Small helpers of the permission checks. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean equalsPermission(String permission, String other) {
        return permission != null && permission.equals(other);
    }

    public static boolean isPermission(String permission, String other) {
        return equalsPermission(permission, other);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static ArrayList<String> of(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
