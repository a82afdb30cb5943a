package unnamed;

import android.os.Build;

/** The device's API level against Android R (30) and T (33). */
public final class BuildVersionCheck {
    private BuildVersionCheck() {
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
