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
        /** usesPermissionFlags="neverForLocation". */
        public static final int neverForLocationFlag = 0x10000;
        public String name;
        public int maxSdkVersion = Integer.MAX_VALUE;
        public int flags;
    }

    public static final class ActivityInfo {
        public String name;
        public boolean supportsPictureInPicture;
    }

    public static final class ServiceInfo {
        public String name;
        public String permission;
    }
}
