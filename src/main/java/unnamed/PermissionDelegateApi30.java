package unnamed;

/** The permission checks of API level 30 and up; the permissions of this app need no more than its parent's. */
public class PermissionDelegateApi30 extends ScopedStoragePermissions {
}
