package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the permission management screen: the first permission of each group that
 * AppInitializer sets up (PermissionGroup.defaults), one row per title, so the two storage
 * permissions share one row.
 */
public final class PermissionItem {
    public static final List<PermissionItem> items = new ArrayList<>();

    static {
        List<String> titles = new ArrayList<>();
        for (PermissionGroup group : PermissionGroup.defaults) {
            if (!titles.contains(group.title)) {
                titles.add(group.title);
                items.add(new PermissionItem(group.permissions[0], group.title, group.message));
            }
        }
    }

    public final String permission;
    public final String title;
    public final String description;

    public PermissionItem(String permission, String title, String description) {
        this.permission = permission;
        this.title = title;
        this.description = description;
    }
}
