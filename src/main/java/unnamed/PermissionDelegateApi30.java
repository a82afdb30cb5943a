package unnamed;

/**
 * PermissionChecker's delegate for API 30 and up: the checks of ScopedStoragePermissions, which cover the
 * permissions this app asks for.
 */
public class PermissionDelegateApi30 extends ScopedStoragePermissions {
}
