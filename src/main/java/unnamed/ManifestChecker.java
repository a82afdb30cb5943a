package unnamed;

import java.util.ArrayList;

public final class ManifestChecker {
    private ManifestChecker() {
    }

    /** Throws unless permission is declared in the manifest for every sdk up to maxSdk. */
    public static void checkRegistered(ArrayList registered, String permission, int maxSdk) {
        for (Object item : registered) {
            ManifestInfo.UsesPermission usesPermission = (ManifestInfo.UsesPermission) item;
            if (PermissionUtils.equalsPermission(usesPermission.name, permission)) {
                if (usesPermission.maxSdkVersion < maxSdk) {
                    throw new IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\""
                            + permission + "\" android:maxSdkVersion=\"" + usesPermission.maxSdkVersion
                            + "\" /> does not meet the requirements, the maxSdkVersion must be at least " + maxSdk);
                }
                return;
            }
        }
        throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\""
                + permission + "\" />");
    }
}
