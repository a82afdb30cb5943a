package unnamed;

/** Permission checks on API 33 and up: those of PermissionDelegateApi31 hold. */
public class PermissionCheckerBase extends PermissionDelegateApi31 {
}
