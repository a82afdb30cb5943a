package unnamed;

import java.util.ArrayList;

/**
 * What the app loses when a permission is turned off, shown in the permission settings; notices
 * holds the app's notices (set at start by AppInitializer).
 */
public final class PermissionNotice {
    public static final ArrayList<PermissionNotice> notices = new ArrayList<>();

    public final String permission;
    public final String title;
    public final String message;

    public PermissionNotice(String permission, String title, String message) {
        this.permission = permission;
        this.title = title;
        this.message = message;
    }
}
