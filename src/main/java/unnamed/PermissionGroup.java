package unnamed;

import java.util.ArrayList;

/**
 * Permissions asked for together, with the title and the explanation shown while they are asked.
 * defaults holds the app's groups (set at start by AppInitializer); PermissionRequester looks a
 * permission's group up there.
 */
public final class PermissionGroup {
    public static final ArrayList<PermissionGroup> defaults = new ArrayList<>();

    public final String[] permissions;
    public final String title;
    public final String message;

    public PermissionGroup(String permission, String title, String message) {
        this.permissions = new String[]{permission};
        this.title = title;
        this.message = message;
    }
}
