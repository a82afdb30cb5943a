package unnamed;

/** Permission checks on API 30 and up: those of ScopedStoragePermissions hold. */
public class PermissionDelegateApi30 extends ScopedStoragePermissions {
}
