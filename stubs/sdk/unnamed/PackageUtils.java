// Stand-in for the QQ open SDK (no registry serves it): the action of a request code, and the
// installed versions of QQ and its sibling apps, read from the package manager.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    /** The share's request code 10103 is action_share; other codes have none. */
    public static String getAction(int requestCode) {
        return requestCode == 10103 ? "action_share" : null;
    }

    /** The installed app's version name, or null when it is not installed. */
    public static String getAppVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Compares dotted versions part by part as numbers; a missing version is below any other. */
    public static int compareVersion(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? number(as[i]) : 0;
            int y = i < bs.length ? number(bs[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** The installed QQ's version against the given one (below 0 when QQ is older or absent). */
    public static int compareQQVersion(Context context, String version) {
        return compareVersion(getAppVersion(context, "com.tencent.mobileqq"), version);
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
