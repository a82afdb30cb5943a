/*
 * Builds an Icon for resource idRes in the named package, passing the two arguments in the
 * platform call's order.
 */
package unnamed;

import android.graphics.drawable.Icon;

public final class ResourceIcons {
    public static Icon createIcon(int idRes, String packageName) {
        return Icon.createWithResource(packageName, idRes);
    }

}
