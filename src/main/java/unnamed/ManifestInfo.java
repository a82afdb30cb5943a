/*
 * Plain holders for the manifest parts the permission checks read; its lists start empty and are
 * filled by whoever parses the manifest.
 */
package unnamed;

import java.util.ArrayList;

/** The parts of the app's manifest that the permission checks read. */
public final class ManifestInfo {
    public AppInfo application;
    public UsesSdk usesSdk;
    public final ArrayList<UsesPermission> permissions = new ArrayList<>();
    public final ArrayList<ActivityInfo> activities = new ArrayList<>();
    public final ArrayList<ServiceInfo> services = new ArrayList<>();

    public static final class AppInfo {
        public boolean requestLegacyExternalStorage;
    }

    public static final class UsesSdk {
        public int minSdkVersion;
    }

    public static final class UsesPermission {
        /** PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION. */
        public static final int neverForLocationFlag = 0x00010000;
        public String name;
        public int flags;
        /**
         * Integer.MAX_VALUE stands for "no limit", so ManifestChecker.checkRegistered accepts any
         * required level.
         */
        public int maxSdkVersion = Integer.MAX_VALUE;
    }

    public static final class ActivityInfo {
        public boolean supportsPictureInPicture;
    }

    public static final class ServiceInfo {
        public String permission;
    }
}
