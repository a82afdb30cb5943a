package unnamed;

/** Permission checks on API 23 and up: those of PermissionDelegate hold. */
public class PermissionDelegateApi23 extends PermissionDelegate {
}
