/*
 * Looks up a package's uid with no flags and throws NameNotFoundException when the package is not
 * found.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageUtils2 {
	public static int getPackageUid(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
		return packageManager.getPackageUid(str, 0);
	}
}
