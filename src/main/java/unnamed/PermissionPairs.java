package unnamed;

import java.util.ArrayList;

public final class PermissionPairs {
    private PermissionPairs() {
    }

    /** With groups for both first and second, second's group moves to right after first's. */
    public static void pair(String first, String second, ArrayList<PermissionGroup> groups) {
        PermissionGroup firstGroup = find(first, groups);
        PermissionGroup secondGroup = find(second, groups);
        if (firstGroup == null || secondGroup == null) {
            return;
        }
        groups.remove(secondGroup);
        groups.add(groups.indexOf(firstGroup) + 1, secondGroup);
    }

    private static PermissionGroup find(String permission, ArrayList<PermissionGroup> groups) {
        for (PermissionGroup group : groups) {
            if (group != null && group.permissions != null
                    && PermissionUtils.containsPermission(permission, PermissionUtils.asArrayList(group.permissions))) {
                return group;
            }
        }
        return null;
    }
}
