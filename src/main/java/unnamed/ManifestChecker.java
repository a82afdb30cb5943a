/*
 * Looks up the first uses-permission entry whose name matches, and throws IllegalArgumentException
 * when its maxSdkVersion is too low or IllegalStateException when nothing matches.
 */
package unnamed;

import java.util.List;

/** Debug-build check that a requested permission is declared in the manifest. */
public final class ManifestChecker {
    private ManifestChecker() {
    }

    /** Throws unless permission is declared with no maxSdkVersion below maxSdkVersion. */
    public static void checkRegistered(List<ManifestInfo.UsesPermission> registered, String permission, int maxSdkVersion) {
        for (ManifestInfo.UsesPermission item : registered) {
            if (PermissionUtils.equalsPermission(item.name, permission)) {
                // An entry without maxSdkVersion keeps Integer.MAX_VALUE and passes; a declared 28
                // with 30 required throws.
                if (item.maxSdkVersion < maxSdkVersion) {
                    throw new IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\""
                            + permission + "\" android:maxSdkVersion=\"" + item.maxSdkVersion
                            + "\" /> does not meet the requirements, the minimum requirement for maxSdkVersion is " + maxSdkVersion);
                }
                // Later entries with the same name are never checked.
                return;
            }
        }
        // An empty list also ends here.
        throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\""
                + permission + "\" />");
    }
}
