package unnamed;

import android.os.Build;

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
