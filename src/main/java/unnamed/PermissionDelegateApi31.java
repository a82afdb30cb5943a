package unnamed;

/** Permission checks on API 31 and up: those of PermissionDelegateApi30 hold. */
public class PermissionDelegateApi31 extends PermissionDelegateApi30 {
}
