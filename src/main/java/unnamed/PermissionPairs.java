/*
 * Moves the group whose first permission is read so it sits right after the group whose first
 * permission is write, matching names without regard to case; nothing moves unless both are found.
 */
package unnamed;

import java.util.ArrayList;

/** Keeps a read permission's group right after its write permission's, so the two are asked in turn. */
public final class PermissionPairs {
    private PermissionPairs() {
    }

    public static void pair(String write, String read, ArrayList<PermissionGroup> groups) {
        PermissionGroup writeGroup = null;
        PermissionGroup readGroup = null;
        for (PermissionGroup group : groups) {
            if (group == null || group.permissions == null || group.permissions.length == 0) {
                continue;
            }
            if (writeGroup == null && PermissionUtils.equalsPermission(group.permissions[0], write)) {
                writeGroup = group;
            } else if (readGroup == null && PermissionUtils.equalsPermission(group.permissions[0], read)) {
                readGroup = group;
            }
        }
        if (writeGroup != null && readGroup != null) {
            // The read group is removed before the write group's index is taken, so the index is
            // right even when read came first: [R, X, W] becomes [X, W], then [X, W, R].
            groups.remove(readGroup);
            groups.add(groups.indexOf(writeGroup) + 1, readGroup);
        }
    }
}
